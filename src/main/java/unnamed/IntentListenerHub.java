/*
 * Delivers an intent to each handler in getItems order; an exception from one handler stops
 * delivery to the rest.
 */
package unnamed;

import android.content.Intent;

import java.util.Iterator;

/**
 * Forwards intents to every registered handler.
 */
public final class IntentListenerHub extends RecencySet<IntentHandler> {
    public IntentListenerHub() {
        super(false);
    }

    public final void notifyListeners(Intent intent) {
        Iterator<IntentHandler> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().handleIntent(intent);
        }
    }
}
