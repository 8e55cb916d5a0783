/*
 * Serves ClientApi through Jersey on the JDK HTTP server, with an echo service installed in the
 * factory. The test calls both operations with Java's HttpClient and checks status, content type
 * and bodies. Because the bodies are built from the parameters, this shows the query and path
 * values reaching the service, and shows an entity turned into JSON.
 */
package ibase.rest.api.client.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import ibase.rest.api.client.v2.factories.ClientApiServiceFactory;
import ibase.rest.model.client.v2.UrlToken;

class ClientApiTest {

    /** Answers from the parameters it gets, so the test sees them arrive. */
    static class EchoService extends ClientApiService {
        @Override
        public Response clientLauncherGet(String locale, String desktopVisible, SecurityContext securityContext) {
            return Response.ok(new UrlToken("http://localhost/" + locale + "/" + desktopVisible, "T1")).build();
        }

        @Override
        public Response clientRestTokenGet(String token, String locale, SecurityContext securityContext)
                throws NotFoundException {
            // The token "bad" gives 401; any other token gives 200 with a quoted body such as
            // "abc-en".
            return Response.status(token.equals("bad") ? 401 : 200).entity("\"" + token + "-" + locale + "\"").build();
        }
    }

    @Test
    void bothOperationsAreServedOverHttp() throws Exception {
        // Installed before any request, so the resource's calls reach EchoService.
        ClientApiServiceFactory.setClientApi(new EchoService());
        ResourceConfig config = new ResourceConfig(ClientApi.class)
                .property("jersey.config.server.wadl.disableWadl", true);
        // Port 0 lets the system pick a free port, which the next line reads back.
        HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:0/"), config);
        try {
            String base = "http://localhost:" + server.getAddress().getPort() + "/client/";
            HttpClient client = HttpClient.newHttpClient();
            HttpResponse<String> launcher = client.send(
                    HttpRequest.newBuilder(URI.create(base + "launcher?locale=pt_BR&desktop_visible=true")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, launcher.statusCode());
            assertEquals("application/json", launcher.headers().firstValue("Content-Type").orElse(""));
            // The UrlToken entity is serialized as JSON with url and token fields.
            assertEquals("{\"url\":\"http://localhost/pt_BR/true\",\"token\":\"T1\"}", launcher.body());

            HttpResponse<String> rest = client.send(HttpRequest.newBuilder(URI.create(base + "rest/abc?locale=en")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, rest.statusCode());
            assertEquals("\"abc-en\"", rest.body());
            // This request has no locale parameter; only the status is checked.
            assertEquals(401, client.send(HttpRequest.newBuilder(URI.create(base + "rest/bad")).build(),
                    HttpResponse.BodyHandlers.ofString()).statusCode());
        } finally {
            // Stops the server with no delay, even if an assertion failed.
            server.stop(0);
        }
    }
}
