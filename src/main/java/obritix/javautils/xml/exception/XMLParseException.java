package obritix.javautils.xml.exception;

/**
 * Conteúdo ou atributo de um elemento que não pode ser interpretado.
 */
public class XMLParseException extends XMLException {

  /**
   * Conteúdo da tag não pode ser convertido
   * 
   * @param tag tag
   */
  public XMLParseException(String tag) {
    super(tag, "conteúdo inválido na tag " + tag, null);
  }

  /**
   * Atributo da tag não pode ser convertido
   * 
   * @param tag tag
   * @param attribute nome do atributo
   */
  public XMLParseException(String tag, String attribute) {
    super(tag, "atributo " + attribute + " inválido na tag " + tag, null);
  }

  /**
   * Erro do parser
   * 
   * @param message mensagem
   * @param cause causa
   */
  public XMLParseException(String message, Throwable cause) {
    super(null, message, cause);
  }
}
