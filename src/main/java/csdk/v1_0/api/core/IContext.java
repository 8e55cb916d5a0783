package csdk.v1_0.api.core;

import java.io.Serializable;

/**
 * Contexto de uma classe específica.
 * <p>
 * Um contexto reúne utilitários relativos a uma determinada função.<br>
 * Os contextos são obtidos através do método {@code getContext} da
 * {@link ICSDKEnvironment}.
 */
public interface IContext extends Serializable {

  /**
   * Prepara e inicializa este contexto, tornando-o ativo para
   * ser usado pela aplicação.
   * <p>
   * Esse método não deve ser chamado pela aplicação.
   */
  void onContextActivate();

  /**
   * Informa se este contexto está ativo.
   *
   * @return {@code true} caso o contexto esteja ativo
   */
  boolean isActive();

  /**
   * Libera os recursos utilizados por este contexto.
   * <p>
   * Esse método não deve ser chamado pela aplicação.
   */
  void onContextDeactivate();
}
