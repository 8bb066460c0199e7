/*
 * Callback for a key event on a KeyTarget at an index, returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyListener2 {

    boolean onKey(KeyTarget v, int index, KeyEvent record);

}
