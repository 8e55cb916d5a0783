package csdk.v1_0.api.application;

import csdk.v1_0.api.core.CSDKException;

/**
 * Exceção lançada quando uma aplicação não pode ser iniciada, encerrada ou
 * executada.
 */
public class ApplicationException extends CSDKException {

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
