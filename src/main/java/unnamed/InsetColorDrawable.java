/*
 * Fills a rectangle in the paint color, inset from the drawable's size by four public insets;
 * setColor3 changes the paint color and requests a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class InsetColorDrawable extends BasePaintDrawable {
    public float bottomInset;
    public final RectF bounds = new RectF();
    public float leftInset;
    public float rightInset;
    public float topInset;

    public final void setColor3(int i) {
        getPaint().setColor(i);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Only width and height are used, so left and top start at zero: width 100 with insets 10
        // and 5 gives 10..95.
        int width = getBounds().width();
        int height = getBounds().height();
        this.bounds.left = this.leftInset;
        this.bounds.top = this.topInset;
        this.bounds.right = width - this.rightInset;
        this.bounds.bottom = height - this.bottomInset;
        canvas.drawRect(this.bounds, getPaint());
    }

    public final int getColor3() {
        return getPaint().getColor();
    }
}
