/*
 * Base for REST resources that keep one application of type A and parse request bodies into
 * JSONMap.
 */
package csdk.v2.rest.helper;

import csdk.v2.api.application.IApplication;
import csdk.v2.rest.helper.exception.JSONException;

public class ApplicationRestResource<A extends IApplication>
{

    private final A application;

    public ApplicationRestResource(A application)
    {
        this.application = application;
    }

    public A getApplication ()
    {
        return application;
    }

    /**
     * Parse failures surface as JSONException, which carries HTTP 400 Bad Request.
     */
    protected JSONMap parseJSON(String jsondata) throws JSONException
    {
        return new JSONMap(jsondata);
    }
}
