package unnamed;

import android.content.Intent;

/**
 * Passes an activity result to the registered listeners in their order; the first that handles
 * it stops the rest.
 */
public final class ResultDispatcher extends RecencySet<ActivityResultListener> {
    public ResultDispatcher() {
        super(false);
    }

    public final boolean dispatch(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener : getItems()) {
            if (listener.handleActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null timestamp places the listener after the ones registered before it.
     */
    public final boolean register(ActivityResultListener listener, Long timestamp) {
        return addWithTimestamp(listener, timestamp);
    }
}
