package csdk.v1_0.api.command;

import java.io.Serializable;

/**
 * Observador do término de um comando.
 */
public interface ICommandObserver extends Serializable {

  /**
   * Método chamado ao final da execução do comando.
   * 
   * @param info
   *          informações sobre o comando
   */
  void onCommandEnd(ICommandInfo info);
}
