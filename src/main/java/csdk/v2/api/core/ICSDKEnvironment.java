package csdk.v2.api.core;

import java.awt.Window;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Ambiente de execução dado pelo C-SDK a uma aplicação.
 */
public interface ICSDKEnvironment {

  /**
   * Solicita o encerramento da aplicação.
   */
  void finishApplication();

  /**
   * Trata uma exceção ocorrida na aplicação.
   * 
   * @param e
   *          a exceção
   * @param owner
   *          janela de referência
   */
  void handleException(Exception e, Window owner);

  /**
   * @return o locale do ambiente
   */
  Locale getLocale();

  /**
   * @return o charset dos arquivos do servidor
   */
  Charset getServerCharset();

  /**
   * @return o charset dos arquivos locais
   */
  Charset getCharset();

  /**
   * Obtém um contexto do ambiente.
   * 
   * @param contextClass
   *          a classe do contexto
   * @return o contexto, ou {@code null} se o ambiente não o possuir
   */
  <T extends IContext> T getContext(Class<T> contextClass);
}
