package csdk.v1_0.api.core;

import csdk.v1_0.api.application.ApplicationException;
import csdk.v1_0.api.application.IMessage;

import java.awt.Window;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Utilitários comuns a todas as aplicações.
 */
public interface ICSDKEnvironment {

  /**
   * Pede para executar uma aplicação pela id informada.
   * 
   * @param appId
   *          a id da aplicação a ser executada.
   * @return a id da instância da aplicação criada
   * @throws ApplicationException
   *           caso não seja possível executar a aplicação
   */
  String runApplication(String appId) throws ApplicationException;

  /**
   * Envia uma mensagem para uma instância específica de uma instância de aplicação
   * que esteja sendo executada no ZalvoZa.
   * 
   * @param appInstanceId
   *          a id da instância da aplicação que receberá a mensagem.
   * @param msg
   *          a mensagem
   * @return {@code true} caso o destinatário tenha sido encontrado e a mensagem
   *         tenha sido entregue e {@code false} caso contrário.
   */
  boolean sendMessage(String appInstanceId, IMessage msg);

  /**
   * Pede para o ZalvoZa encerrar a aplicação. 
   */
  void finishApplication();

  /**
   * Mostra um diálogo mostrando a exceção ao usuário de forma amigável.
   * 
   * @param e
   *          a exceção
   * @param owner
   *          a janela pai
   */
  void handleException(Exception e, Window owner);

  /**
   * Recupera o locale do ZalvoZa.
   * 
   * @return o locale
   */
  Locale getLocale();

  /**
   * Recupera a codificação de arquivo utilizada pelo servidor para decodificar
   * os arquivos.
   * 
   * @return a codificação
   */
  Charset getServerCharset();

  /**
   * Codificação da aplicação
   * 
   * @return a codificação
   */
  Charset getCharset();

  /**
   * Obtém o contexto de uma classe de contexto.
   * 
   * @param <T>
   *          o tipo do contexto
   * @param contextClass
   *          a classe de contexto a ser obtida
   * @return o contexto
   */
  <T extends IContext> T getContext(Class<T> contextClass);
}
