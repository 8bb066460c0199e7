/*
 * Creates a Font.Builder that starts from the settings of an existing Font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuildersKt {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }
}
