package ibase.rest.api.client.v2;

/**
 * Thrown by a ClientApiService when what was asked for does not exist.
 */
public class NotFoundException extends Exception {

    public NotFoundException(String msg) {
        super(msg);
    }
}
