package ibase.rest.model.client.v2;

/**
 * An URL and the token that goes with it.
 */
public class UrlToken {

    private final String url;
    private final String token;

    public UrlToken(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
