package csdk.v2.api.filesystem.project;

/**
 * Observador das mudanças do projeto.
 */
public interface IProjectObserver {
}
