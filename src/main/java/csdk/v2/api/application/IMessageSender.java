package csdk.v2.api.application;

/**
 * Emissor de uma mensagem.
 */
public interface IMessageSender extends
  csdk.v1_0.api.application.IMessageSender {
}
