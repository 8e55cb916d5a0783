/*
 * Checked exception that pairs a message, and optionally a cause, with the HTTP status a REST
 * layer should answer with.
 */
package csdk.v2.rest.helper.exception;

import javax.ws.rs.core.Response;

public class RESTException extends Exception
{
    private Response.Status status;

    public RESTException(String message, Throwable cause, Response.Status code) {
        super(message, cause);
        this.status = code;
    }

    public RESTException(String message, Response.Status code) {
        super(message);
        this.status = code;
    }

    public Response.Status getStatus ()
    {
        return status;
    }
}
