/*
 * Reports whether a key event is a Ctrl combination, and treats a null event as false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventUtils {
    public static final boolean isCtrlCombo(KeyEvent event) {
        return isCtrlModifierPressed(event);
    }

    public static final boolean isCtrlModifierPressed(KeyEvent event) {
        // Events with key code 113 or 114 are excluded even while Ctrl is held.
        return event != null && event.isCtrlPressed() && event.getKeyCode() != 113 && event.getKeyCode() != 114;
    }
}
