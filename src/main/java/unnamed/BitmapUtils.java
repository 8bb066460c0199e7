/*
 * Static helpers for image loading: they tell whether a request points at a bundled asset, check
 * the night mode and the calling thread, map an ImageView scale type to fit or fill, measure
 * drawables, and pick bitmap configs by API level. The config values are computed once, when the
 * class loads, and the getters return those shared values.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;
import kotlin.collections.CollectionsKt;

public final class BitmapUtils {
    /**
     * The first path segment is only read when the description equals "file", because && stops
     * early; a path with no segments would make Kotlin's first() throw.
     */
    public final static boolean isLocalUri(NativeAdMeta mb) {
        return KotlinStubsKt.objectsEqual(mb.getDescription(), "file") && KotlinStubsKt.objectsEqual(CollectionsKt.first(UriHelper.getPathSegments(mb)), "android_asset");
    }

    /**
     * Masking with 0x30 keeps only the night-mode bits of uiMode and drops the UI-type bits, so a
     * uiMode of 0x21 yields 0x20.
     */
    public final static int getNightMode(Configuration config) {
        return config.uiMode & 0x30;
    }

    public final static boolean isOnMainThread() {
        return KotlinStubsKt.objectsEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    public final static boolean isVectorDrawable(Drawable drawable) {
        return drawable instanceof VectorDrawable || drawable instanceof AnimatedDrawable;
    }

    public final static void prepareDrawable(Frame drawable) {
        if (drawable instanceof BitmapImage) {
            ((BitmapImage) drawable).getBitmap().prepareToDraw();
        }
    }

    /**
     * A null scale type falls back to FILL; the four FIT or CENTER_INSIDE types map to FIT;
     * CENTER, CENTER_CROP, FIT_XY and MATRIX fall to FILL.
     */
    public final static ImageScale getScaleMode(ImageView view) {
        ImageView.ScaleType scaleType = view.getScaleType();
        if (scaleType == null) {
            return ImageScale.FILL;
        }
        switch (scaleType) {
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
            case CENTER_INSIDE:
                return ImageScale.FIT;
            default:
                return ImageScale.FILL;
        }
    }

    public final static Bitmap.Config getDefaultConfig() {
        return defaultConfig;
    }

    public final static Bitmap.Config[] getAllowedConfigs() {
        return allowedConfigs;
    }

    /**
     * A BitmapDrawable with a bitmap reports the bitmap's pixel height; anything else uses the
     * intrinsic height, which can be -1 for drawables without a fixed size.
     */
    public final static int getDrawableHeight(Drawable drawable) {
        Drawable drawable2 = drawable instanceof BitmapDrawable ? drawable : null;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
        if ((bitmapDrawable != null ? bitmapDrawable.getBitmap() : null) != null) {
            return ((BitmapDrawable) drawable).getBitmap().getHeight();
        }
        return drawable.getIntrinsicHeight();
    }

    /**
     * Same rule as getDrawableHeight, applied to width.
     */
    public final static int getDrawableWidth(Drawable drawable) {
        Drawable drawable2 = drawable instanceof BitmapDrawable ? drawable : null;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
        if ((bitmapDrawable != null ? bitmapDrawable.getBitmap() : null) != null) {
            return ((BitmapDrawable) drawable).getBitmap().getWidth();
        }
        return drawable.getIntrinsicWidth();
    }

    public final static ColorSpace getColorSpace() {
        return colorSpace;
    }

    public static final ColorSpace colorSpace = null;

    public static final Bitmap.Config[] allowedConfigs;
    static {
        // RGBA_F16 joins ARGB_8888 only from API 26 up.
        allowedConfigs = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
    }

    /**
     * HARDWARE bitmaps exist only from API 26 up; older devices default to ARGB_8888.
     */
    public static final Bitmap.Config defaultConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;

}
