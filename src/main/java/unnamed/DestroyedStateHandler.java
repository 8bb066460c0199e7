/*
 * Presenter state for a requester that is already destroyed. Opening the screen or a value change
 * closes the requester. Any action instead reports an already-destroyed error stamped with the
 * current elapsed real time.
 */
package unnamed;

import android.os.SystemClock;

public final class DestroyedStateHandler extends RequestPresenterBase {
    @Override
    public void openScreen() {
        getRequester().close();
    }

    @Override
    public void onAction(Event action) {
        super.onAction(action);
        ErrorState errorState = new ErrorState(
            AdError2.STATE_ALREADY_DESTROYED,
            null,
            SystemClock.elapsedRealtime(),
            SystemClock.elapsedRealtime(),
            null,
            16,
            null
        );
        getRequester().setError(errorState);
    }

    @Override
    public void onValueChanged(Object state) {
        super.onValueChanged(state);
        getRequester().close();
    }
}
