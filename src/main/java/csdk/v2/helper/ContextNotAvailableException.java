package csdk.v2.helper;

import csdk.v2.api.core.IContext;

/**
 * Exceção lançada quando um contexto é requisitado e ele não está disponível.
 *
 */
public class ContextNotAvailableException extends RuntimeException {

	public ContextNotAvailableException(Class<? extends IContext> context) {
		super("O contexto " + context.getSimpleName() + " não está disponível nesse ambiente");
	}

}
