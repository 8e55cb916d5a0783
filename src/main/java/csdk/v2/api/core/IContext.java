package csdk.v2.api.core;

/**
 * Contexto de uma classe específica, obtido através do método
 * {@code getContext} da {@link ICSDKEnvironment}.
 */
public interface IContext extends csdk.v1_0.api.core.IContext {
}
