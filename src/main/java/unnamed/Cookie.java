package unnamed;

/**
 * Read-only view of one cookie's attributes; the interface declares getters only, so nothing here
 * changes a cookie.
 */
public interface Cookie {

    /**
     * Checks whether the cookie is meant for secure channels only.
     *
     * @return {@code true} if it is, {@code false} otherwise
     */
    boolean isSecure();

    /**
     * Returns the domain of the cookie
     */
    String getDomain();

    /**
     * Returns the name of the cookie
     */
    String getName();

    /**
     * Returns the path to which the cookie is to be sent
     */
    String getPath();

    /**
     * Returns the value of the cookie
     */
    String getValue();

    /**
     * Returns the maximum age of the cookie
     */
    int getMaxAge();

    /**
     * Returns the version of the cookie
     */
    int getVersion();
}
