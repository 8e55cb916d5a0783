package csdk.v2.api.application;

import java.io.Serializable;

/**
 * Interface que uma aplicação implementa para ser executada pelo C-SDK.
 */
public interface IApplication extends Serializable {

  /**
   * Chamado quando a aplicação é iniciada.
   * 
   * @throws ApplicationException
   *           caso o início da aplicação seja rejeitado
   */
  void onApplicationStart() throws ApplicationException;

  /**
   * Chamado quando a aplicação é encerrada; os recursos devem ser liberados.
   * 
   * @throws ApplicationException
   *           caso o encerramento da aplicação seja bloqueado
   */
  void onApplicationEnd() throws ApplicationException;

  /**
   * Chamado quando a aplicação recebe uma mensagem assíncrona.
   * 
   * @param message
   *          mensagem recebida
   * @param sender
   *          emissor
   */
  void onAsyncMessageReceived(IMessage message, IMessageSender sender);

  /**
   * Chamado quando a aplicação recebe uma mensagem síncrona.
   * 
   * @param message
   *          mensagem recebida
   * @param sender
   *          emissor
   * @return a resposta
   */
  Object onSyncMessageReceived(IMessage message, IMessageSender sender);

  /**
   * @return se a aplicação pode ser encerrada
   */
  boolean canEndApplication();
}
