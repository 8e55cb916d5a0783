package obritix.javautils.xml.exception;

/**
 * Exceção da leitura e escrita de XML. Pode indicar a tag a que se refere.
 */
public class XMLException extends RuntimeException {

  /** Tag a que a exceção se refere, ou null */
  private final String tag;

  /**
   * Construtor
   * 
   * @param tag tag a que a exceção se refere, ou null
   * @param message mensagem
   * @param cause causa
   */
  public XMLException(String tag, String message, Throwable cause) {
    super(message, cause);
    this.tag = tag;
  }

  /**
   * Construtor
   * 
   * @param message mensagem
   */
  public XMLException(String message) {
    this(null, message, null);
  }

  /**
   * Construtor
   * 
   * @param cause causa
   */
  public XMLException(Throwable cause) {
    super(cause);
    this.tag = null;
  }

  /**
   * @return tag a que a exceção se refere, ou null
   */
  public String getTag() {
    return tag;
  }
}
