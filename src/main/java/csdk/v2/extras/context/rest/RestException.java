package csdk.v2.extras.context.rest;

/**
 * Exceção lançada quando os recursos REST não podem ser registrados.
 */
public class RestException extends Exception {

	public RestException(String message) {
		super(message);
	}
}
