/*
 * Exposes two GET endpoints under /client, returning JSON, for the client launcher: one for a
 * desktop client URL and one keyed by a client token. Each method passes its parameters unchanged
 * to a ClientApiService obtained once per resource instance from ClientApiServiceFactory, so all
 * behaviour, status codes included, lives in that service; the Swagger annotations only document
 * the expected 200, 400 and 401 answers.
 */
package ibase.rest.api.client.v2;

import ibase.rest.api.client.v2.factories.ClientApiServiceFactory;
import ibase.rest.model.client.v2.UrlToken;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

@Path("/client")
@Produces({ "application/json" })
@Api(description = "the client API")
public class ClientApi  {
    
    // Fetched when the resource object is built; both endpoints share it.
    private final ClientApiService delegate = ClientApiServiceFactory.getClientApi();

    @GET
    @Path("/launcher")
    @Produces({ "application/json" })
    @ApiOperation(value = "An URL to a Desktop Client.", notes = "", response = UrlToken.class, tags={ "Client Launcher" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "An URL to a Desktop Client.", response = UrlToken.class),
        @ApiResponse(code = 400, message = "If login or password are not provided (or are empty values).", response = UrlToken.class),
        @ApiResponse(code = 401, message = "Invalid login/password", response = UrlToken.class) })
    public Response clientLauncherGet(@ApiParam(value = "The locale adopted for internationalization. When provided, this locale defines the language for message responses." )@QueryParam("locale") String locale
,@ApiParam(value = "" )@QueryParam("desktop_visible") String desktopVisible
,@Context SecurityContext securityContext)
    throws NotFoundException {
        // Query parameters left out of the request arrive as null, so GET /client/launcher passes
        // locale and desktopVisible both as null.
        return delegate.clientLauncherGet(locale,desktopVisible,securityContext);
    }
    @GET
    @Path("/rest/{token}")
    @Produces({ "application/json" })
    @ApiOperation(value = "An URL to the Client-side HTTP server.", notes = "", response = String.class, tags={ "Client Launcher" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "An URL to a Desktop Client.", response = String.class),
        @ApiResponse(code = 400, message = "If token is not provided (or are empty values).", response = String.class),
        @ApiResponse(code = 401, message = "Invalid token", response = String.class) })
    public Response clientRestTokenGet(@ApiParam(value = "the client token",required=true) @PathParam("token") String token
,@ApiParam(value = "The locale adopted for internationalization. When provided, this locale defines the language for message responses." )@QueryParam("locale") String locale
,@Context SecurityContext securityContext)
    throws NotFoundException {
        // For GET /client/rest/abc?locale=pt_BR the call receives token "abc" and locale "pt_BR".
        return delegate.clientRestTokenGet(token,locale,securityContext);
    }
}
