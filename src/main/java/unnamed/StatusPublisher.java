package unnamed;

import androidx.lifecycle.LiveData;

import core.kit.CoreApp;

/**
 * The link's server: serves the working folder over Wi-Fi while published and sets the link's
 * state (address and credentials while it runs) on the state the service gives it.
 */
public final class StatusPublisher {
    private static final StatusPublisher instance = new StatusPublisher();

    private LiveDataHolder<LinkServiceState> state;
    private Server server;

    public static StatusPublisher getInstance() {
        return instance;
    }

    public void setStateCallback(LiveData<LinkServiceState> state) {
        this.state = (LiveDataHolder<LinkServiceState>) state;
    }

    /** Starts the server on the working folder at the configured port; a running server stays. */
    public void publishStatus() {
        if (server != null) {
            return;
        }
        // Serving needs a Wi-Fi address for the computer to reach.
        String ip = AppInfoUtils.getIpAddress(CoreApp.Companion.getContext());
        if (ip == null || ip.length() == 0) {
            post(new LinkServiceState(getString(StringIds.linkRequireWifi), false, null, 0, null, null, 60, null));
            return;
        }
        EditionConfig config = MmkvConfigStore.getReturnValue();
        int port = config.getRemoteLinkPort();
        String username = config.getRemoteLinkUsername();
        String password = config.getRemoteLinkPassword();
        Server created = null;
        try {
            created = new HttpServerFactory().request("", new WebDavHost(AppDirectories.INSTANCE.resolveRootDir(), port, username, password));
            created.start();
        } catch (Throwable e) {
            if (created != null) {
                created.stop();
            }
            ErrorReporter2.INSTANCE.report(e, "link server failed to start");
            post(new LinkServiceState(getString(StringIds.linkStartFailed), false, null, 0, null, null, 60, null));
            return;
        }
        server = created;
        post(new LinkServiceState("http://" + ip + ":" + port, true, ip, port, username, password));
    }

    /** Stops the server, if one runs, and sets the stopped state. */
    public void stopPublishing() {
        Server running = server;
        server = null;
        if (running != null) {
            running.stop();
        }
        post(new LinkServiceState(getString(StringIds.link_state_initial), false, null, 0, null, null, 62, null));
    }

    private static String getString(int id) {
        return LocaleResourceCache.getCurrentResources().getString(id);
    }

    private void post(LinkServiceState value) {
        if (state != null) {
            state.postValue(value);
        }
    }
}
