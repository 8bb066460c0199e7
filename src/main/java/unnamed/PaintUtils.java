/*
 * Asks the Paint whether its current typeface can draw the given string, using Paint.hasGlyph.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintUtils {
    public static boolean hasGlyph(Paint paint, String string) {
        return paint.hasGlyph(string);
    }
}
