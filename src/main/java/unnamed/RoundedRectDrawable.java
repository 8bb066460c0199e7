/*
 * Drawable that fills its bounds with fillColor, as a rounded rectangle when cornerRadius is
 * positive and as a full canvas fill otherwise, then asks a bound PrintPages source to draw one
 * page over it. bind must be called with a laid-out source before draw can paint a page; until
 * then only the background is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RoundedRectDrawable extends PaintDrawable {
    public Integer position;
    public PrintPages source;
    public float cornerRadius;
    public int fillColor = -1;
    public int index = -1;

    public final int getIndex() {
        return this.index;
    }

    public final void setPosition(final Integer position) {
        this.position = position;
    }

    public final void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public void draw(final Canvas canvas) {
        this.drawBackground(canvas);
        final PrintPages source = this.source;
        final Integer position = this.position;
        // The page is skipped when nothing is bound or the stored position is at or past
        // getPageCount, so a position of 5 with 5 pages draws only the background.
        if (source != null && position != null && position < source.getPageCount()) {
            source.drawPage(canvas, position, getBounds().width());
        }
    }

    /**
     * Only pages that are still laid out are accepted; released ones go to Checks.fail.
     */
    public final RoundedRectDrawable bind(final PrintPages source, final int position) {
        // A source with a null layout leaves the drawable unchanged, and if StateErrors.fail
        // returns, bind returns null.
        if (source.layout != null) {
            this.source = source;
            this.position = position;
            this.invalidateSelf();
            return this;
        }
        StateErrors.fail("Check failed.");
        return null;
    }

    public final void drawBackground(final Canvas canvas) {
        if (this.cornerRadius > 0.0F) {
            this.getPaint().setStyle(Paint.Style.FILL);
            this.getPaint().setStrokeWidth(1.0F);
            this.getPaint().setColor(this.fillColor);
            final float left = this.getBounds().left;
            final float top = this.getBounds().top;
            final float right = this.getBounds().right;
            final float bottom = this.getBounds().bottom;
            final float cornerRadius = this.cornerRadius;
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, this.getPaint());
        } else {
            canvas.drawColor(this.fillColor);
        }
    }
}
