/*
 * Static passthrough asking an Android Paint whether its font can draw the given string.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintGlyphs {
    public static boolean hasGlyph(Paint paint, String string) {
        return paint.hasGlyph(string);
    }
}
