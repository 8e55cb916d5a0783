package zalvoza.exception;

import java.text.MessageFormat;

/**
 * Erro na interpretação de um texto, como o valor de um atributo. A mensagem é
 * montada com {@link MessageFormat} a partir dos argumentos.
 */
public class ParseException extends Exception {

  /**
   * @param message
   *          padrão da mensagem
   * @param args
   *          argumentos da mensagem
   */
  public ParseException(String message, Object... args) {
    super(MessageFormat.format(message, args));
  }

  /**
   * @param cause
   *          causa do erro
   * @param message
   *          padrão da mensagem
   * @param args
   *          argumentos da mensagem
   */
  public ParseException(Throwable cause, String message, Object... args) {
    super(MessageFormat.format(message, args), cause);
  }
}
