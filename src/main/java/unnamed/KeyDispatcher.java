/*
 * Keeps an ordered set of key listeners and offers each key event to them in turn until one
 * consumes it. register wraps a BackListener so that only back-key releases reach it.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Iterator;
import java.util.List;

public final class KeyDispatcher extends RecencySet<KeyListener> {

    public KeyDispatcher() {
        super(false);
    }

    /**
     * Listeners are asked in the order getItems returns them, and the first true result ends the
     * loop. An empty list returns false.
     */
    public final boolean dispatchKey(KeyAction action, int keyCode, KeyEvent event) {
        List<KeyListener> listeners = getItems();
        if (listeners != null && listeners.isEmpty()) {
            return false;
        }
        Iterator<KeyListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            KeyListener it = iterator.next();
            if (it.handleKey(action, keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    public final KeyListener register(final BackListener focusEnabled, Long timeout) {
        KeyListener listener = new KeyListener() {

            @Override
            public boolean handleKey(KeyAction action, int keyCode, KeyEvent event) {
                // Only release of the back key is forwarded. Everything else returns
                // false.
                if (action == KeyAction.UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return focusEnabled.onBackPressed();
                }
                return false;
            }
        };

        // Without a timeout the listener is added plainly; with one it goes through
        // addWithTimestamp. The listener is returned so the caller keeps a handle to it.
        if (timeout == null) {
            addItem(listener);
            return listener;
        }
        addWithTimestamp(listener, timeout);

        return listener;
    }

    /**
     * A part that may take the back key: it returns true when it used the press.
     */
    public interface BackListener {
        boolean onBackPressed();
    }
}
