package csdk.v2.api.filesystem.project;

import csdk.v1_0.api.core.CSDKException;

/**
 * Exceção lançada quando uma operação com o projeto não pode ser realizada.
 */
public class ProjectException extends CSDKException {

  /**
   * Construtor.
   * 
   * @param message
   *          a mensagem da exceção.
   */
  public ProjectException(String message) {
    super(message);
  }
}
