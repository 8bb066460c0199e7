package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class ScaledIconDrawable extends DrawableItem {

    public Drawable cachedDrawable;

    public Integer cachedSize;

    public int size;

    @Override
    public void reset() {
        super.reset();
        // Clearing both forces a fresh drawable on the next draw.
        this.cachedSize = null;
        this.cachedDrawable = null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int width, int height) {
        canvas.getClass();
        paint.getClass();
        int size = this.size;
        Drawable cached = this.cachedDrawable;
        Drawable drawable;
        // reuse the cached drawable only while it was created for the current size
        if (cached != null && this.cachedSize != null && this.cachedSize == size) {
            drawable = cached;
            drawable.setBounds(0, 0, width, height);
        } else {
            // Bounds are set on every draw, so a new width or height at the same size
            // takes effect on the reused drawable too.
            drawable = AppContext2.get().getDrawable(size);
            drawable.setBounds(0, 0, width, height);
            this.cachedDrawable = drawable;
            this.cachedSize = size;
        }

        drawable.draw(canvas);
    }

    public ScaledIconDrawable(int size) {
        super(null, 1, null);
        this.size = size;
    }

    /**
     * The cache is not cleared here; the next draw sees the size mismatch and rebuilds.
     */
    public final void setSize(int size) {
        this.size = size;
    }
}
