package csdk.v2.api.command;

/**
 * Observador do término de um comando.
 */
public interface ICommandObserver extends
  csdk.v1_0.api.command.ICommandObserver {
}
