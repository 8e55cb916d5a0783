package csdk.v1_0.api.command;

import csdk.v1_0.api.core.CSDKException;

/**
 * Exceção lançada quando um comando não pode ser submetido ou
 * acompanhado.
 */
public class CommandException extends CSDKException {

  /**
   * Construtor.
   * 
   * @param message
   *          a mensagem da exceção.
   */
  public CommandException(String message) {
    super(message);
  }
}
