package csdk.v2.api.command;

/**
 * Exceção lançada quando um comando não pode ser submetido.
 */
public class CommandException extends csdk.v1_0.api.command.CommandException {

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
