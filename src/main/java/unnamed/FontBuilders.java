/*
 * Returns a new platform Font.Builder that starts from an existing Font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilders {
    public static android.graphics.fonts.Font.Builder createBuilder(Font font) {
        return new android.graphics.fonts.Font.Builder(font);
    }
}
