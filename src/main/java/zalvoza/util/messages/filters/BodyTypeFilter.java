package zalvoza.util.messages.filters;

import zalvoza.util.messages.Message;

import java.io.Serializable;

import obritix.javautils.core.filter.IFilter;

/**
 * Filtro de mensagens pelo tipo do seu conteúdo.
 * <p>
 * Aceita as mensagens que forem do tipo informado por {@link #getBodyType()} ou
 * de uma subclasse.
 * 
 */
public class BodyTypeFilter implements IFilter<Message>, Serializable {
  private Class<?> bodyType;

  /**
   * Cria o filtro. Não aceita nulo.
   * 
   * @param bodyType
   *          tipo do conteúdo que será filtrado
   */
  public BodyTypeFilter(Class<?> bodyType) {
    this.bodyType = bodyType;
  }

  /**
   * Retorna o tipo do conteúdo aceito pelo filtro.
   * 
   * @return o tipo da mensagem
   */
  public Class<?> getBodyType() {
    return this.bodyType;
  }

  @Override
  public boolean accept(Message message) {
    // The body's runtime class is tested, so subclasses of bodyType are accepted. A null body, or
    // a filter built with null, makes this throw NullPointerException.
    return this.bodyType.isAssignableFrom(message.getBody().getClass());
  }

}
