/*
 * Wraps an Android Bitmap as an Image, delegating width, height, byte size and drawing to the
 * bitmap, and carries a shareable flag alongside it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Image implementation containing {@link Bitmap}. */
public final class BitmapImage implements Image {

    public final boolean shareable;
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap, boolean shareable) {
        this.bitmap = bitmap;
        this.shareable = shareable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapImage)) return false;
        BitmapImage that = (BitmapImage) o;
        // Equality needs the same bitmap, compared by Objects2.isEqual, and the same shareable
        // flag; hashCode combines the same two fields so the two stay consistent.
        return Objects2.isEqual(bitmap, that.bitmap) && shareable == that.shareable;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public long getSize() {
        return BitmapUtils.sizeOf(bitmap);
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int hashCode() {
        return bitmap.hashCode() * 31 + Boolean.hashCode(shareable);
    }

    @Override
    public boolean isShareable() {
        return shareable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws at the canvas origin with a null Paint, leaving any scaling to the canvas's
        // current matrix.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public String toString() {
        return "BitmapImage(bitmap=" + bitmap + ", shareable=" + shareable + ")";
    }
}
