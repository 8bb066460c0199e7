package unnamed;

import android.view.KeyEvent;

/**
 * Receives the keys that a KeyDispatcher passes on; returning true consumes the key.
 */
public interface KeyListener {
    boolean handleKey(KeyAction action, int keyCode, KeyEvent event);
}
