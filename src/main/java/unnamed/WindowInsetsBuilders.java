package unnamed;

import android.view.WindowInsets;

// Helpers for building WindowInsets.
public final class WindowInsetsBuilders {
    // Creates a Builder pre-populated with existing Insets.
    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        // Setters on the returned builder do not change the passed insets.
        return new WindowInsets.Builder(insets);
    }
}
