/*
 * Contract the client endpoints forward to; implementations build the full Response for each call
 * and may throw NotFoundException.
 */
package ibase.rest.api.client.v2;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class ClientApiService {
    
    public abstract Response clientLauncherGet(String locale,String desktopVisible,SecurityContext securityContext) throws NotFoundException;
    public abstract Response clientRestTokenGet(String token,String locale,SecurityContext securityContext) throws NotFoundException;

}
