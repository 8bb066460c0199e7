package unnamed;

/**
 * Why the link server (the WebDAV server over Wi-Fi) could not start.
 */
public enum ServerErrorCode {
    /** Something else went wrong; the cause comes with it. */
    ERR_UNKNOWN,
    /** The device has no Wi-Fi address to serve on. */
    REQUIRE_WIFI,
    /** The port is taken by another server. */
    ADDRESS_CONFLICT
}
