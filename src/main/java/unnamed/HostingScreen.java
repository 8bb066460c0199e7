/*
 * Screen state bound to a WebDAV hosting session. onResult stores the session, attaches and passes
 * its host and tag to the host observer. When the screen becomes hidden, it navigates to
 * SyncWorker with the host, or to StateHolder when there is none. onExit stops the session's
 * server, drops the session and hands the old host to the observer's onStart. onClear always
 * navigates to StateHolder.
 */
package unnamed;

public final class HostingScreen extends HostedState {

    public final HostType type = HostType.HOSTING;

    public HostingScreen() {
        super(null);
    }

    @Override
    public HostType getKey() {
        return type;
    }

    public HostingSession session;

    @Override
    public void onClear() {
        super.onClear();
        Router.navigate(
                this,
                StateHolder.class,
                null,
                false,
                6,
                null
        );
    }

    @Override
    public void onVisibilityChanged(
            boolean isVisibleToUser
    ) {
        super.onVisibilityChanged(isVisibleToUser);
        // Visible again means nothing to do; only hiding triggers navigation.
        if (isVisibleToUser) {
            return;
        }
        HostingSession session = this.session;
        WebDavHost host = session == null
                ? null
                : session.getHost();
        if (host == null) {
            Router.navigate(
                    this,
                    StateHolder.class,
                    null,
                    false,
                    6,
                    null
            );
            return;
        }

        Router.navigate(
                this,
                SyncWorker.class,
                host,
                false,
                4,
                null
        );
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // The unchecked cast requires result to be a HostingSession. A null result is stored as
        // is, but it throws at getHost() if an observer is present.
        HostingSession newSession = (HostingSession) result;
        this.session = newSession;
        HostedState.attach(
                this,
                null,
                null,
                3,
                null
        );
        EventObserver2 observer = getHost().getObserver();
        if (observer == null) {
            return;
        }
        observer.onMessage(newSession.getHost(), newSession.getTag());
    }

    @Override
    public void onExit() {
        super.onExit();
        // The host is read before the session is cleared, so the observer can still receive it
        // afterwards.
        HostingSession session = this.session;
        WebDavHost host = session == null
                ? null
                : session.getHost();
        session = this.session;
        if (session != null) {
            HostServer server = session.getServer();
            if (server != null) {
                server.stop();
            }
        }
        this.session = null;
        if (host == null) {
            return;
        }
        EventObserver2 observer = getHost().getObserver();
        if (observer == null) {
            return;
        }
        observer.onStart(host);
    }
}
