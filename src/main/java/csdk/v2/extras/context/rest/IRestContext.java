package csdk.v2.extras.context.rest;

import csdk.v2.api.core.IContext;

import org.glassfish.jersey.server.ResourceConfig;

public interface IRestContext extends IContext {

	/**
	 * Registra um servico REST para ser chamado
	 * @throws RestException
	 */
	void registerResources(final ResourceConfig config) throws RestException;

	/**
	 * Remove um servico REST previamente registrados
	 */
	void unregisterResources();
	
}
