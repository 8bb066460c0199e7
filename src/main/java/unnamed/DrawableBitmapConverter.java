/*
 * Turns a Drawable into a Bitmap with a requested config, sized by SizeScaling from the target
 * size, scale mode and maximum size. A BitmapDrawable is returned as its own bitmap when the
 * config already matches and no resize is needed. Otherwise the drawable is drawn onto a fresh
 * bitmap at the computed size, with its bounds restored afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapConverter {
    public static final DrawableBitmapConverter instance = new DrawableBitmapConverter();

    public final Bitmap convert(Drawable drawable, Bitmap.Config config, Size size, ImageScale scale, Size maxSize, boolean allowInexactSize) {

        Bitmap scaledBitmap;
        // Fast path: the drawable's existing bitmap object is returned directly, only when its
        // config equals the mapped config and shouldSkipScaling agrees.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

            if (isConfigMatching(bitmap, config) &&
                    shouldSkipScaling(allowInexactSize, bitmap, size, scale, maxSize)) {
                return bitmap;
            }
        }
        // mutate() gives this drawable its own state, so the temporary setBounds below does not
        // leak into other drawables that share the same constant state.
        drawable = drawable.mutate();

        int widthPx = BitmapUtils.getDrawableWidth(drawable);
        // A non-positive width or height from the helper falls back to 512 so that createBitmap
        // always receives positive dimensions.
        if (widthPx <= 0) {
            widthPx = 512;
        }

        int heightPx = BitmapUtils.getDrawableHeight(drawable);
        if (heightPx <= 0) {
            heightPx = 512;
        }

        // The packed long carries the target width and height; computeScale turns them into one
        // factor applied to both sides, which keeps the aspect ratio. For example, a 100x50
        // drawable with factor 2.0 gives a 200x100 bitmap.
        long packedSize = SizeScaling.computePackedSize(widthPx, heightPx, size, scale, maxSize);
        double v = SizeScaling.computeScale(widthPx, heightPx, PackedSize.unpackWidth(packedSize),
                PackedSize.unpackHeight(packedSize), scale, maxSize);
        int width = MathUtils.roundDouble(v * widthPx);
        int height = MathUtils.roundDouble(v * heightPx);
        scaledBitmap = Bitmap.createBitmap(width, height, ConfigMapper.toAllowedConfig(config));
        // The original bounds are saved so the drawable is left with its previous bounds after
        // drawing at the bitmap size.
        Rect originalBounds = drawable.getBounds();
        int l = originalBounds.left;
        int t = originalBounds.top;
        int r = originalBounds.right;
        int b = originalBounds.bottom;
        drawable.setBounds(0, 0, width, height);
        Canvas canvas = new Canvas(scaledBitmap);
        drawable.draw(canvas);
        drawable.setBounds(l, t, r , b);
        return scaledBitmap;
    }

    public final boolean isConfigMatching(Bitmap bitmap, Bitmap.Config config) {
        return bitmap.getConfig() == ConfigMapper.toAllowedConfig(config);
    }

    /**
     * With allowInexactSize any size is accepted; otherwise the bitmap is kept only when the
     * computed scale factor is exactly 1.0.
     */
    public final boolean shouldSkipScaling(boolean allowInexactSize, Bitmap bitmap, Size size, ImageScale scale, Size maxSize) {
        if (allowInexactSize) {
            return true;
        } else {
            long packedSize = SizeScaling.computePackedSize(bitmap.getWidth(), bitmap.getHeight(), size, scale, maxSize);
            int targetWidth = PackedSize.unpackWidth(packedSize);
            int targetHeight = PackedSize.unpackHeight(packedSize);
            double scaleFactor = SizeScaling.computeScale(bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight, scale, maxSize);
            return scaleFactor == 1.0;
        }
    }
}
