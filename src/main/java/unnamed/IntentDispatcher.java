/*
 * Sends one Intent to every IntentHandler that getListeners returns, in that order; the
 * EventSource base holds the listener list.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class IntentDispatcher extends EventSource<IntentHandler> {
    public IntentDispatcher() {
        super(false, 1, null);
    }

    public final void dispatchIntent(@NonNull Intent intent) {
        Objects.requireNonNull(intent);
        for (IntentHandler listener : getListeners()) {
            listener.handleIntent(intent);
        }
    }
}
