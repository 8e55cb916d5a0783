package csdk.v1_0.api.application;

/**
 * Informações básicas do emissor de uma mensagem recebida pela aplicação.
 */
public interface IMessageSender {

  /**
   * Obtém o tipo da aplicação, caso o emissor seja uma aplicação.
   * Se o emissor não for uma aplicação, retorna {@code null}.
   * 
   * @return tipo da aplicação ou {@code null}
   */
  String getApplicationType();

  /**
   * Obtém o idenficador da instância da aplicação, caso o emissor seja
   * uma aplicação.
   * Se o emissor não for uma aplicação, retorna {@code null}.
   * 
   * @return o identificador da instância ou {@code null}
   */
  String getApplicationInstanceId();
}
