/*
 * Window styler whose configureWindow only rejects a null window with NullPointerException.
 */
package unnamed;

import android.view.Window;

import java.util.Objects;

public abstract class WindowAttachHandler implements WindowStyler2 {
    @Override
    public void configureWindow(Window window) {
        Objects.requireNonNull(window);
    }
}
