/*
 * Holds shared bitmap helpers: a config lookup with a fallback, and one Paint built once in the
 * static initializer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

public final class BitmapUtils2 {
    public static final BitmapUtils2 INSTANCE = new BitmapUtils2();
    public static final Paint PAINT;

    public final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        // getConfig can return null, and ARGB_8888 is used then.
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }

    static {
        PAINT = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }
}
