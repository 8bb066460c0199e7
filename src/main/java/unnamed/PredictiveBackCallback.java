/*
 * Back-press handler bound to an OnBackInvokedDispatcher, passing 0 and null for the superclass's
 * remaining arguments.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class PredictiveBackCallback extends OnBackPressHandler {
    public PredictiveBackCallback(OnBackInvokedDispatcher dispatcher) {
        super(dispatcher, 0, null);
    }
}
