package csdk.v2.api.command;

import csdk.v2.api.filesystem.IFile;

import java.util.Map;

/**
 * Informações necessárias para a execução de um comando de um fluxo de
 * algoritmos.
 */
public interface IFlowTemplate {

  /**
   * @return o nome do fluxo de algoritmos
   */
  String getFlowName();

  /**
   * @return o identificador da versão do fluxo de algoritmos
   */
  String getFlowVersionId();

  /**
   * @return o arquivo de especificação do fluxo
   */
  IFile getFlowDefinitionFile();

  /**
   * @return os parâmetros dos algoritmos indexados pelo número do nó
   */
  Map<Integer, IAlgorithmTemplate> getParametersValuesByNodeId();
}
