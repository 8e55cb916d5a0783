package csdk.v1_0.api.core;

/**
 * Superclasse das exceções do CSDK.
 * <p> 
 * Um {@link csdk.v1_0.api.command.CommandException} e
 * {@link csdk.v1_0.api.application.ApplicationException} 
 * são tipos de CSDKExceptions.
 */
public class CSDKException extends Exception {
  
  /**
   * Construtor.
   * 
   * @param message
   *          a mensagem da exceção.
   * @param cause
   *          a causa da exceção.
   */
  public CSDKException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Construtor simplificado da classe. A causa permanece nula.
   * @param message
   *          a mensagem para a exceção.
   */
  public CSDKException(String message) {
    super(message);
  }

  /**
   * Construtor simplificado da classe. A mensagem permanece nula.
   * @param cause
   *          a causa da exceção
   */
  public CSDKException(Throwable cause) {
    // Throwable(Throwable) sets the message to cause.toString(), so the message is null only when
    // cause is null.
    super(cause);
  }
  
  /**
   * Construtor sem mensagem nem causa.
   */
  protected CSDKException() {
  }
}
