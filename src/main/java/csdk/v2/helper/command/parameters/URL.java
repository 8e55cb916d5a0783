package csdk.v2.helper.command.parameters;

/**
 * Represents a file value.<br>
 * <br>
 */
class URL {

    /** The location of the file. */
    private final String path;
    /** The type of the file. */
    private final String type;
    /** The protocol. */
    private final String protocol;
    /** The host. */
    private final String host;

    /**
     * Constructor.
     * 
     * @param path
     * @param type
     * @param protocol
     * @param host
     */
    public URL(String path, String type, String protocol, String host) {
        this.path = path;
        this.type = type;
        this.protocol = protocol;
        this.host = host;
    }

    /**
     * Constructor.
     * 
     * @param path
     * @param type
     */
    public URL(String path, String type) {
        this(path, type, null, null);
    }

    /**
     * @return The path to the file.
     */
    public String getPath() {
        return path;
    }

    /**
     * @return The type of the path.
     */
    public String getType() {
        return type;
    }

    /**
     * @return The protocol of the file.
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * @return The host of the file.
     */
    public String getHost() {
        return host;
    }
}
