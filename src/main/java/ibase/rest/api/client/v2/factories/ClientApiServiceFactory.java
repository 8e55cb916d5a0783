package ibase.rest.api.client.v2.factories;

import ibase.rest.api.client.v2.ClientApiService;

/**
 * Holds the ClientApiService that ClientApi delegates to. The server that deploys the API hands
 * its service here before serving requests.
 */
public class ClientApiServiceFactory {

    private static ClientApiService service;

    public static ClientApiService getClientApi() {
        return service;
    }

    public static void setClientApi(ClientApiService clientApiService) {
        service = clientApiService;
    }
}
