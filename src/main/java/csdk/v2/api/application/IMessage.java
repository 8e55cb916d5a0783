package csdk.v2.api.application;

/**
 * Mensagem trocada entre aplicações.
 */
public interface IMessage extends csdk.v1_0.api.application.IMessage {
}
