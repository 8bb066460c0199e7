/*
 * Backup controller singleton for WebDAV. For a login-request result, it builds the full location
 * by joining host and path with one slash; any other result goes to the superclass.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class WebDavUrlBuilder extends BackupController<DefaultTaskHolder> {
    public static final WebDavUrlBuilder INSTANCE = new WebDavUrlBuilder();
    public static final ConnectionType protocol;

    @Override
    public ConnectionType getStorageConfig() {
        return protocol;
    }

    @Override
    public String extractValue(TaskResult2 actionId) {
        actionId.getClass();
        Object result = actionId.getResult();
        if (result instanceof LoginRequest) {
            LoginRequest request = (LoginRequest) result;
            String host = request.getHost();
            String path = request.getPath();
            String base = host;
            // E.g. host "server" and path "/dav" give "server/dav", and host "server/" with path
            // "dav" gives the same.
            if (!StringDecoder.endsWith(host, "/", false, 2, null)) {
                base = host + "/";
            }

            return base + StringsKt.removePrefix(
                path,
                "/"
            );
        } else {
            return super.extractValue(actionId);
        }
    }

    @Override
    public DefaultTaskHolder createInstance() {
        return new DefaultTaskHolder();
    }

    static {
        // getStorageConfig always reports this WEBDAV value.
        protocol = ConnectionType.WEBDAV;
    }
}
