package csdk.v2.api.filesystem.local;

import csdk.v1_0.api.core.CSDKException;

/**
 * Exceção lançada quando uma operação no sistema de arquivos local não pode ser realizada.
 */
public class LocalFileSystemException extends CSDKException {

  /**
   * Construtor.
   * 
   * @param message
   *          a mensagem da exceção.
   */
  public LocalFileSystemException(String message) {
    super(message);
  }
}
