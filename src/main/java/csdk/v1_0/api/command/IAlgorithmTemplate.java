package csdk.v1_0.api.command;

import java.util.Map;

/**
 * Informações para a execução de um comando de um algoritmo.
 */
public interface IAlgorithmTemplate {

  /**
   * Obtém o nome do algoritmo.
   * 
   * @return o nome do algoritmo
   */
  String getAlgorithmName();

  /**
   * Obtém o identificador da versão do algoritmo.
   * 
   * @return o identificador da versão do algoritmo.
   */
  String getAlgorithmVersionId();

  /**
   * Obtém o mapa com a tabela de parâmetros do algoritmo especificado.
   *
   * @return o mapa de parâmetros e seus respectivos valores
   */
  Map<String, String> getParametersValues();
}
