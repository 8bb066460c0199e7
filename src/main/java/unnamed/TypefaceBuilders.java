/*
 * Creates a Typeface.CustomFallbackBuilder whose first font family is the one supplied.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public final class TypefaceBuilders {
    public static Typeface.CustomFallbackBuilder newFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }
}
