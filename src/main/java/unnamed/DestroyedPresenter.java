/*
 * Presenter for the already-destroyed state. Preparing reports a LoadResult with
 * STATE_ALREADY_DESTROYED and the current elapsed-realtime stamps, while navigating home or
 * receiving a result tells the requester it closed.
 */
package unnamed;

import android.os.SystemClock;

public final class DestroyedPresenter extends BasePresenter {
    @Override
    public void navigateHome() {
        getRequester().notifyClosed();
    }

    @Override
    public void onPrepare(RequestContext call) {
        super.onPrepare(call);
        getRequester().notifyResult(new LoadResult(AdErrorCode.STATE_ALREADY_DESTROYED, null, SystemClock.elapsedRealtime(), SystemClock.elapsedRealtime(), null, 16, null));
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        getRequester().notifyClosed();
    }
}
