package csdk.v2.api.command;

import csdk.v2.api.core.IContext;

import java.awt.Window;

/**
 * Contexto de submissão de comandos.
 */
public interface ICommandContext extends IContext {

  /**
   * Submete a execução de um algoritmo.
   * 
   * @param algorithm
   *          o algoritmo e seus parâmetros
   * @param title
   *          título do comando
   * @param sgDbName
   *          servidor onde o comando deve executar
   * @param owner
   *          janela de referência
   * @param observer
   *          observador do término do comando, ou {@code null}
   * @return o identificador do comando
   * @throws CommandException
   *           caso o comando não possa ser submetido
   */
  String executeAlgorithm(IAlgorithmTemplate algorithm, String title,
    String sgDbName, Window owner, ICommandObserver observer)
    throws CommandException;

  /**
   * Submete a execução de um fluxo de algoritmos.
   * 
   * @param flow
   *          o fluxo e seus parâmetros
   * @param title
   *          título do comando
   * @param sgDbName
   *          servidor onde o comando deve executar
   * @param owner
   *          janela de referência
   * @param observer
   *          observador do término do comando, ou {@code null}
   * @return o identificador do comando
   * @throws CommandException
   *           caso o comando não possa ser submetido
   */
  String executeFlow(IFlowTemplate flow, String title, String sgDbName,
    Window owner, ICommandObserver observer) throws CommandException;
}
