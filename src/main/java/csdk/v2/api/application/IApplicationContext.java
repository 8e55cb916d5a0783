package csdk.v2.api.application;

import csdk.v2.api.core.IContext;

/**
 * Contexto com as informações da aplicação: identificação, propriedades,
 * textos e ícones.
 */
public interface IApplicationContext extends IContext,
  csdk.v1_0.api.application.IApplicationContext {
}
