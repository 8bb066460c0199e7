/*
 * Draws a filled bar in the leading margin of every line it spans. The margin width comes from the
 * TextStyle's text size, and the bar width and fill come from its stroke width and applyFill.
 * Drawing uses the Rect and Paint obtained from PaintCache.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * A {@link LeadingMarginSpan} that fills a bar in the leading margin.
 */
public class IndentLeadingMarginSpan implements LeadingMarginSpan {
    public final TextStyle indentProvider;
    public final Rect rect = PaintCache.getTmpRect();
    public final Paint paint = PaintCache.getSharedPaint();

    public IndentLeadingMarginSpan(TextStyle indentProvider) {
        this.indentProvider = indentProvider;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The reserved margin is the style's text size, independent of the bar width drawn below.
        return indentProvider.getTextSize();
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int width = indentProvider.getStrokeWidth();
        // Copies the line's paint so that applyFill changes only this span's paint and not the one
        // passed in.
        paint.set(p);
        indentProvider.applyFill(paint);
        // The bar starts one stroke width from x in the writing direction and is one stroke width
        // wide; min and max order the edges for right-to-left text. For example, x = 100, dir = -1
        // and width 4 gives a rect from 92 to 96.
        int left = x + dir * width;
        int right = left + dir * width;
        rect.set(Math.min(left, right), top, Math.max(left, right), bottom);
        c.drawRect(rect, paint);
    }
}
