/*
 * Signals bad JSON input or fields; both constructors fix the status to 400 Bad Request.
 */
package csdk.v2.rest.helper.exception;

import javax.ws.rs.core.Response;

public class JSONException extends RESTException
{
    public JSONException(String message, Throwable cause) {
        super(message, cause, Response.Status.BAD_REQUEST);
    }
    public JSONException(String message) {
        super(message, Response.Status.BAD_REQUEST);
    }
}
