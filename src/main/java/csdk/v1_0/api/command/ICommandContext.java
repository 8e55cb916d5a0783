package csdk.v1_0.api.command;

import csdk.v1_0.api.core.IContext;

import java.awt.Window;

/**
 * Contexto para execução de comandos sobre projeto aberto no ZalvoZa.
 */
public interface ICommandContext extends IContext {

  /**
   * Executa um algoritmo no ZalvoZa. Por padrão as informações de processamento
   * não serão apresentadas na tela.
   * 
   * @param algorithm
   *          algoritm do comando
   * @param description
   *          descrição do comando ou {@code null}
   * @param projectId
   *          identificador do projeto. É necessário que o projeto esteja aberto no
   *          ZalvoZa
   * @param owner
   *          Janela pai do comando. Útil na hora de mostrar diálogos. Janela
   *          {@code null} caso a aplicação não deseje definir uma janela.
   * @param observer
   *          notificador do término de execução do comando
   * @return o id do comando
   * @throws CommandException
   *           se ocorrer um erro durante execução do comando
   */
  String executeAlgorithm(IAlgorithmTemplate algorithm, String projectId,
      String description, Window owner, ICommandObserver observer)
      throws CommandException;

  /**
   * Executa um fluxo de algoritmos no ZalvoZa. Por padrão as informações de
   * processamento não serão apresentadas na tela.
   * 
   * @param flow
   *          fluxo do comando
   * @param projectId
   *          identificador do projeto. É necessário que o projeto esteja aberto
   *          no ZalvoZa
   * @param description
   *          descrição do comando ou {@code null}
   * @param owner
   *          Janela pai do comando. Útil na hora de mostrar diálogos. Janela
   *          {@code null} caso a aplicação não deseje definir uma janela.
   * @param observer
   *          notificador do término de execução do comando
   * @return o id do comando
   * @throws CommandException
   *           se ocorrer um erro durante execução do comando
   */
  String executeFlow(IFlowTemplate flow, String projectId, String description,
      Window owner, ICommandObserver observer) throws CommandException;
}
