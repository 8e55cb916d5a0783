package obritix.javautils.xml.exception;

/**
 * Erro interno no mapeamento ou na criação de elementos XML.
 */
public class XMLInternalErrorException extends XMLException {

  /**
   * @param tag tag, ou null
   * @param message mensagem
   */
  public XMLInternalErrorException(String tag, String message) {
    super(tag, message, null);
  }

  /**
   * @param tag tag, ou null
   * @param cause causa
   */
  public XMLInternalErrorException(String tag, Throwable cause) {
    super(tag, String.valueOf(cause), cause);
  }

  /**
   * @param tag tag, ou null
   * @param cause causa
   * @param message mensagem
   */
  public XMLInternalErrorException(String tag, Throwable cause, String message) {
    super(tag, message, cause);
  }
}
