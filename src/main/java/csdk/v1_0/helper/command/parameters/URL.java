/*
 * Package-private holder of a file's path and type plus an optional protocol and host. All fields
 * are final and set only in the constructors.
 */
package csdk.v1_0.helper.command.parameters;

class URL {

    private final String path;

    private final String type;

    private final String protocol;

    private final String host;

    public URL(String path, String type, String protocol, String host) {
        this.path = path;
        this.type = type;
        this.protocol = protocol;
        this.host = host;
    }

    /**
     * Leaves protocol and host null.
     */
    public URL(String path, String type) {
        this(path, type, null, null);
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }
}
