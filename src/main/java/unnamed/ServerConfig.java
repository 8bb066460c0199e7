/*
 * An immutable record of a server's connection settings together with the backend object used for
 * it. It only stores the constructor arguments and exposes them through getters.
 */
package unnamed;

public class ServerConfig {

    public final String name;
    public final String scheme;
    public final String host;
    public final String url;
    public final String path;
    public final String username;
    public final String password;
    public final String token;
    public final io.milton.http.final_.new_ backend;

    /**
     * The parameters come in a different order from the field declarations: backend, name, url,
     * username, password, host, path, token, scheme. All but backend are Strings, so callers must
     * match this order by position, because a swap still compiles.
     */
    public ServerConfig(io.milton.http.final_.new_ backend,
            String name,
            String url,
            String username,
            String password, 
            String host,
            String path,
            String token,
            String scheme) {
        this.backend = backend;
        this.name = name;
        this.url = url;
        this.username = username;
        this.password = password;
        this.host = host;
        this.path = path;
        this.token = token;
        this.scheme = scheme;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getScheme() {
        return scheme;
    }

    public String getUrl() {
        return url;
    }

    public io.milton.http.final_.new_ getBackend() {
        return backend;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }
}
