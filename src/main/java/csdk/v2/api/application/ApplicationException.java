package csdk.v2.api.application;

/**
 * Exceção lançada quando uma aplicação não pode ser iniciada, encerrada ou
 * executada.
 */
public class ApplicationException extends
  csdk.v1_0.api.application.ApplicationException {

  /**
   * Construtor.
   * 
   * @param message
   *          a mensagem da exceção.
   */
  public ApplicationException(String message) {
    super(message);
  }
}
