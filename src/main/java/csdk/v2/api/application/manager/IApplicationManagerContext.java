package csdk.v2.api.application.manager;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.application.IMessage;
import csdk.v2.api.core.IContext;

/**
 * Contexto de gerência das aplicações: execução, término e mensagens.
 */
public interface IApplicationManagerContext extends IContext {

  /**
   * Executa uma aplicação.
   * 
   * @param applicationName
   *          identificador da aplicação
   * @return o identificador da instância executada
   * @throws ApplicationException
   *           caso a aplicação não possa ser executada
   */
  String runApplication(String applicationName) throws ApplicationException;

  /**
   * @param instanceId
   *          identificador da instância
   * @return se a instância está em execução
   */
  boolean isApplicationRunning(String instanceId);

  /**
   * Encerra uma instância de aplicação.
   * 
   * @param instanceId
   *          identificador da instância
   * @throws ApplicationException
   *           caso a aplicação não possa ser encerrada
   */
  void killApplication(String instanceId) throws ApplicationException;

  /**
   * Envia uma mensagem assíncrona a uma instância.
   * 
   * @param instanceId
   *          identificador da instância
   * @param message
   *          a mensagem
   * @throws ApplicationException
   *           caso a mensagem não possa ser enviada
   */
  void sendAsyncMessage(String instanceId, IMessage message)
    throws ApplicationException;

  /**
   * Envia uma mensagem síncrona a uma instância.
   * 
   * @param instanceId
   *          identificador da instância
   * @param message
   *          a mensagem
   * @return a resposta da instância
   * @throws ApplicationException
   *           caso a mensagem não possa ser enviada
   */
  Object sendSyncMessage(String instanceId, IMessage message)
    throws ApplicationException;

  /**
   * Envia uma mensagem assíncrona a todas as instâncias.
   * 
   * @param message
   *          a mensagem
   * @throws ApplicationException
   *           caso a mensagem não possa ser enviada
   */
  void broadcastAsyncMessage(IMessage message) throws ApplicationException;
}
