/*
 * Draws a horizontal bar across the middle of each line it spans, from the text start to the
 * canvas edge in the writing direction, styled by the TextStyle's thematic-break settings; it
 * reserves no margin width. Each draw reuses the Rect and Paint taken from PaintCache in the
 * constructor instead of allocating new ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class BulletLeadingMarginSpan implements LeadingMarginSpan {

    public final TextStyle paintConfigurer;
    // Cached objects
    public final Rect bounds;
    public final Paint bulletPaint;


    public BulletLeadingMarginSpan(TextStyle textStyle) {
        bounds = PaintCache.getTmpRect();
        bulletPaint = PaintCache.getSharedPaint();
        this.paintConfigurer = textStyle;
    }


    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }


    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The bar is centred on the line's vertical midpoint; integer division drops a half pixel
        // on odd heights.
        int centerY = top + (bottom - top) / 2;
        // Copies the line's paint first, so settings that applyThematicBreak leaves alone match
        // the text.
        bulletPaint.set(paint);
        paintConfigurer.applyThematicBreak(bulletPaint);
        // Rounds the stroke to the nearest pixel, then rounds half of it; e.g. stroke 3.2 gives 3
        // and half 2, so the bar spans centerY-2 to centerY+2.
        int strokeWidth = (int) (bulletPaint.getStrokeWidth() + 0.5f);
        int halfStroke = (int) ((strokeWidth / 2.0f) + 0.5f);
        int left;
        int right;

        // A positive dir is left-to-right, so the bar runs from x to the right edge; otherwise it
        // ends at x and starts one canvas width to its left.
        if (dir > 0) {
            left = x;
            right = canvas.getWidth();
        } else {
            left = x - canvas.getWidth();
            right = x;
        }

        bounds.set(left, centerY - halfStroke, right, centerY + halfStroke);
        canvas.drawRect(bounds, bulletPaint);
    }

}
