/*
 * Contract for styling a window from two theme values, a view and two flags, plus a separate
 * window configuration step.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowStyler2 {
    void applyStyle(ThemeValue themeValue, ThemeValue themeValue2, Window window, View view, boolean z, boolean z2);

    void configureWindow(Window window);
}
