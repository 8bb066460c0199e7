/*
 * Casts any object to an OnBackInvokedCallback; a non-callback throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class CallbackCasts {

    public static OnBackInvokedCallback asCallback(Object cb0) {
        return ((OnBackInvokedCallback) cb0);
    }
}
