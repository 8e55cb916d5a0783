package csdk.v2.api.command;

/**
 * Informações necessárias para a execução de um comando de algoritmo.
 */
public interface IAlgorithmTemplate extends
  csdk.v1_0.api.command.IAlgorithmTemplate {
}
