/*
 * State controller that starts a WebDAV server on the device's IP address for a ServerConfig and
 * moves to the hosting screen. A config arrives through checkRequest or onResult, is stored, and
 * connect runs. connect reports REQUIRE_WIFI when no IP address is found; otherwise startHosting
 * creates and starts the server. Failures are reported as error states, and on attach the
 * controller navigates to IdleStateController.
 */
package unnamed;

import core.base.micro.webdav.WebDavException;
import core.kit.CoreApp;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebDavHostState extends StateNotifierBase {
    public static final Companion Companion = new Companion(null);
    public final StateTarget stateTarget = StateTarget.PREPARING;
    public ServerConfig config;

    public WebDavHostState() {
        super(null);
    }

    public final void connect(ServerConfig config) {
        String ipAddress = AppInfoUtils.getIpAddress(CoreApp.Companion.getContext());
        if (ipAddress == null || ipAddress.length() == 0) {
            // Both a null and an empty address count as having no network, and no server is
            // created.
            notifyStateWithDefaults(this, ServerErrorCode.REQUIRE_WIFI, null, 2, null);
            return;
        }
        startHosting(ipAddress, config);
    }

    @Override
    public StateTarget getStateTarget() {
        return stateTarget;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        StateNavigator.navigate(this, IdleStateController.class, null, false, 6, null);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each time the controller becomes visible with a stored config, connect runs again and a
        // new server is created.
        if (visible) {
            ServerConfig serverConfig = this.config;
            if (serverConfig != null) {
                connect(serverConfig);
            }
        }
    }

    @Override
    public void checkRequest(ServerConfig config) {
        config.getClass();
        super.checkRequest(config);
        this.config = config;
        connect(config);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        result.getClass();
        ServerConfig serverConfig = (ServerConfig) result;
        this.config = serverConfig;
        connect(serverConfig);
    }

    public final void startHosting(String ipAddress, ServerConfig config) {
        Server server = null;
        try {
            server = getHost().getServerFactory().createServer(ipAddress, config);
            server.start();
        } catch (Throwable e) {
            // The server is non-null only when creation succeeded and start threw, so only then is
            // it stopped.
            if (server != null) {
                server.stop();
            }
            // WebDAV errors carry their own error code; any other throwable is reported as
            // ERR_UNKNOWN along with the throwable.
            if (e instanceof WebDavException) {
                notifyStateWithDefaults(this, ((WebDavException) e).getErrorCode(), null, 2, null);
            } else {
                notifyState(ServerErrorCode.ERR_UNKNOWN, e);
            }
            return;
        }
        StateNavigator.navigate(this, HostingScreen.class, new ServerArgs(config, ipAddress, server), false, 4, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Dropping the config means a later visibility change does not reconnect until a new
        // config arrives.
        this.config = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
