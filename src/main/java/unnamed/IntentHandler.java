/*
 * Callback that takes an Android Intent for the implementer to act on.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    public void handleIntent(Intent intent);
}
