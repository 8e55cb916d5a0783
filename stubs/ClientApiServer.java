/*
 * STAND-IN: a plain replacement for the server that deploys the client API (sign-in, sessions
 * and the registry of desktop clients), which is not part of this project. It serves
 * ibase.rest.api.client.v2.ClientApi with Jersey on localhost, checks HTTP Basic credentials
 * against a setting and keeps the tokens it issued in memory.
 *
 * Run, after the build:
 *   java -Dstub.users=ana:secret -cp "target/classes:target/lib/*" stubs/ClientApiServer.java
 * Settings (system properties):
 *   stub.port        port on localhost (default 8080)
 *   stub.users       accepted logins, "login:password" separated by commas (default: none)
 *   stub.client.url  URL of the desktop client's HTTP server (default http://localhost:9090/)
 */

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import ibase.common.v2.ServiceAdapter;
import ibase.common.v2.ServiceUtil;
import ibase.rest.api.client.v2.ClientApi;
import ibase.rest.api.client.v2.ClientApiService;
import ibase.rest.api.client.v2.factories.ClientApiServiceFactory;
import ibase.rest.model.client.v2.UrlToken;
import obritix.javautils.core.timestamp.TStamp64;

public class ClientApiServer {

    /** Fills ServiceAdapter's per-thread data and the security context of each request. */
    public static class BasicAuthFilter implements ContainerRequestFilter {
        private final Map<String, String> passwords = new HashMap<>();

        BasicAuthFilter(String users) {
            for (String entry : users.split(",")) {
                String[] pair = entry.split(":", 2);
                if (pair.length == 2) {
                    passwords.put(pair[0], pair[1]);
                }
            }
        }

        @Override
        public void filter(ContainerRequestContext request) {
            String header = request.getHeaderString("Authorization");
            ServiceAdapter.setURI(request.getUriInfo().getBaseUri().toString());
            ServiceAdapter.setCurrentUser(null);
            if (header == null || !header.startsWith("Basic ")) {
                return;
            }
            String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)),
                    StandardCharsets.UTF_8).split(":", 2);
            if (credentials.length < 2 || !credentials[1].equals(passwords.get(credentials[0]))) {
                return;
            }
            String user = credentials[0];
            ServiceAdapter.setCurrentUser(user);
            request.setSecurityContext(new SecurityContext() {
                public Principal getUserPrincipal() {
                    return () -> user;
                }

                public boolean isUserInRole(String role) {
                    return false;
                }

                public boolean isSecure() {
                    return false;
                }

                public String getAuthenticationScheme() {
                    return BASIC_AUTH;
                }
            });
        }
    }

    /** The answers of the API, computed from the request and the tokens issued. */
    public static class StandInClientApiService extends ClientApiService {
        private final Map<String, String> tokens = new ConcurrentHashMap<>();
        private final String clientUrl;

        StandInClientApiService(String clientUrl) {
            this.clientUrl = clientUrl;
        }

        @Override
        public Response clientLauncherGet(String locale, String desktopVisible, SecurityContext security) {
            if (security.getUserPrincipal() == null) {
                return Response.status(Response.Status.UNAUTHORIZED).build();
            }
            String token = new TStamp64().toString();
            tokens.put(token, security.getUserPrincipal().getName());
            String url = ServiceAdapter.getURI() + "desktop?token=" + token + "&locale="
                    + ServiceUtil.getLocale(locale) + "&desktop_visible=" + Boolean.parseBoolean(desktopVisible);
            return Response.ok(new UrlToken(url, token)).build();
        }

        @Override
        public Response clientRestTokenGet(String token, String locale, SecurityContext security) {
            if (token == null || token.trim().isEmpty()) {
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            if (!tokens.containsKey(token)) {
                return Response.status(Response.Status.UNAUTHORIZED).build();
            }
            return Response.ok("\"" + clientUrl + "\"").build();
        }
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("stub.port", 8080);
        ClientApiServiceFactory.setClientApi(
                new StandInClientApiService(System.getProperty("stub.client.url", "http://localhost:9090/")));
        ResourceConfig config = new ResourceConfig(ClientApi.class)
                .register(new BasicAuthFilter(System.getProperty("stub.users", "")))
                .property("jersey.config.server.wadl.disableWadl", true);
        JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"), config);
        System.out.println("ClientApi stand-in on http://localhost:" + port + "/client/");
    }
}
