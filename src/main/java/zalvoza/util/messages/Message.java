package zalvoza.util.messages;

import java.io.Serializable;

/**
 * Mensagem trocada no barramento, com o seu conteúdo.
 */
public class Message implements Serializable {

  private final Object body;

  /**
   * @param body
   *          conteúdo da mensagem
   */
  public Message(Object body) {
    this.body = body;
  }

  /**
   * @return o conteúdo da mensagem
   */
  public Object getBody() {
    return this.body;
  }
}
