package csdk.v1_0.api.application;

import java.io.Serializable;

/**
 * Apresenta toda a interface necessária para que uma aplicação seja
 * integrada dentro do barramento do ZalvoZa.
 */
public interface IApplication extends Serializable {

  /**
   * Chamado quando a aplicação é iniciada. Todos os componentes e estruturas
   * necessários à aplicação devem ser inicializados neste método.
   * 
   * @throws ApplicationException
   *           caso o ingresso de uma aplicação seja rejeitado
   */
  void onApplicationStart() throws ApplicationException;

  /**
   * Chamado antes da aplicação sair do barramento do ZalvoZa. Todos os recursos
   * que ela está utilizando deverão ser destruidos.
   * 
   * @throws ApplicationException
   *           caso a saída de uma aplicação seja bloqueada
   */
  void onApplicationEnd() throws ApplicationException;

  /**
   * Chamado quando a aplicação recebe uma mensagem.
   * 
   * @param message
   *          mensagem recebida pela aplicação
   * @param from
   *          refêrencia do emissor
   */
  void onMessageReceived(IMessage message, IMessageSender from);

  /**
   * Chamado para solicitar a permissão para a aplicação se desconectar do
   * barramento.
   * 
   * @return Se a aplicação pode sair ou não do barramento.
   */
  boolean canEndApplication();
}
