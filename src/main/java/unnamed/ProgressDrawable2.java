/*
 * Drawable that fills one rectangle with its paint color, inset from its bounds' size by four
 * public insets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class ProgressDrawable2 extends PaintBackedDrawable {
    public float bottomInset;
    public float leftInset;
    public final RectF rect = new RectF();
    public float rightInset;
    public float topInset;

    public final void setFillColor(int color) {
        getPaint().setColor(color);
        // Only this setter requests a redraw; changed insets show up at the next draw.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.getClass();
        int iWidth = getBounds().width();
        int iHeight = getBounds().height();
        this.rect.left = this.leftInset;
        this.rect.top = this.topInset;
        this.rect.right = iWidth - this.rightInset;
        this.rect.bottom = iHeight - this.bottomInset;
        canvas.drawRect(this.rect, getPaint());
    }

    public final int getFillColor() {
        return getPaint().getColor();
    }
}
