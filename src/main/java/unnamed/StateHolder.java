/*
 * A state keyed by HostStatus.IDLE that sends an incoming host to SyncWorker, marks the host not
 * busy and moves on when a result arrives, and marks it busy when the state is left.
 */
package unnamed;

final public class StateHolder extends HostedState {

    public final HostStatus status = HostStatus.IDLE;

    public StateHolder() {
        super(null);
    }

    @Override
    public HostStatus getKey() {
        return status;
    }

    @Override
    public void onPayload(WebDavHost host) {
        super.onPayload(host);
        Router.navigate(this, SyncWorker.class, host, false, 4, null);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        getHost().setBusy(false);
        moveTo(this, null, null, 3, null);
    }

    @Override
    public void onExit() {
        super.onExit();
        getHost().setBusy(true);
    }
}
