/*
 * Creates a WindowInsets.Builder initialized from the given insets; that constructor needs API
 * level 29.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper3 {

    public static WindowInsets.Builder newBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
