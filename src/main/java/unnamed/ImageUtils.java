/*
 * Converts between the app's Drawable2 images and Android Bitmap and Drawable objects. Methods
 * ending in $default fill in omitted arguments from bit flags in mask. toBitmap and renderToBitmap
 * return the wrapped bitmap itself when it already matches, and otherwise draw the image onto a
 * new bitmap. toDrawable and toImage unwrap or wrap the matching platform types before falling
 * back to a generic adapter.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ImageUtils {
    /**
     * Mask bit 1 forces shared to true whatever value was passed.
     */
    public static BitmapImage wrapBitmap$default(Bitmap bitmap, boolean shared, int mask, Object marker) {
        if ((mask & 1) != 0) {
            shared = true;
        }

        return newBitmapWrapper(bitmap, shared);
    }

    /**
     * Keeps the config of a wrapped bitmap. It uses ARGB_8888 for other images and when getConfig
     * returns null.
     */
    public static final Bitmap toBitmap(Drawable2 image, int width, int height) {
        Bitmap.Config config;
        resolved: {
            if (image instanceof BitmapImage) {
                config = ((BitmapImage) image).getBitmap().getConfig();

                if (config != null) {
                    break resolved;
                }
            }

            config = Bitmap.Config.ARGB_8888;
        }

        return renderToBitmap(image, width, height, config);
    }

    /**
     * Bit 1 takes the width and bit 2 the height from the image. For example, mask 3 renders at
     * the image's own size.
     */
    public static Bitmap toBitmap$default(Drawable2 image, int width, int height, int mask, Object marker) {
        if ((mask & 1) != 0) {
            width = image.getWidth();
        }

        if ((mask & 2) != 0) {
            height = image.getHeight();
        }

        return toBitmap(image, width, height);
    }

    /**
     * Bitmap images get a new BitmapDrawable on the same bitmap and drawable-backed images return
     * their drawable. Every other image is adapted through ImageDrawable.
     */
    public static final Drawable toDrawable(Drawable2 image, Resources resources) {
        Object drawable;
        if (image instanceof DrawableImage) {
            drawable = ((DrawableImage) image).getDrawable();
        } else {
            if (image instanceof BitmapImage) {
                drawable = new BitmapDrawable(resources, ((BitmapImage) image).getBitmap());
            } else {
                drawable = new ImageDrawable(image);
            }
        }

        return (Drawable) drawable;
    }

    public static final Drawable2 toImage(Drawable drawable) {
        // The call passes false, but mask 1 makes the bitmap wrapper shared. The other drawables
        // are wrapped with false.
        return (drawable instanceof BitmapDrawable) ? wrapBitmap$default(((BitmapDrawable) drawable).getBitmap(), false, 1, null) : (new DrawableImage(drawable, false));
    }

    /**
     * The returned bitmap may be the caller's own bitmap, so callers must not recycle or change it
     * on the assumption that it is a copy.
     */
    public static final Bitmap renderToBitmap(Drawable2 image, int width, int height, Bitmap.Config config) {
        if (image instanceof BitmapImage) {
            Bitmap current = ((BitmapImage) image).getBitmap();
            // Reuse the wrapped bitmap when it already has the requested size and config.
            if (current.getWidth() == width && current.getHeight() == height && current.getConfig() == config) {
                current = ((BitmapImage) image).getBitmap();
                return current;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        image.draw(canvas);
        return bitmap;
    }


    public static final BitmapImage newBitmapWrapper(Bitmap bitmap, boolean shared) {
        return new BitmapImage(bitmap, shared);
    }

}
