package csdk.v1_0.api.command;

import csdk.v1_0.api.filesystem.IFile;

import java.util.Map;

/**
 * Informações necessárias para a execução de um comando de um fluxo de
 * algoritmos.
 */
public interface IFlowTemplate {

  /**
   * Obtém o nome do fluxo de algoritmos.
   * 
   * @return o nome do fluxo de algoritmos
   */
  String getFlowName();

  /**
   * Obtém o identificador da versão do fluxo de algoritmos.
   * 
   * @return o identificador da versão do fluxo de algoritmos
   */
  String getFlowVersionId();

  /**
   * Obtém o arquivo de especificação do fluxo.
   * 
   * @return o arquivo de especificação do fluxo
   */
  IFile getFlowDefinitionFile();

  /**
   * Obtém o mapa de parâmetros do algoritmo indexados pelo número do nó
   * correspondente.
   * 
   * @return o mapa que relaciona os nós de um algoritmo com seus respectivos
   *         parâmetros
   */
  Map<Integer, IAlgorithmTemplate> getParametersValuesByNodeId();
}
