/*
 * Text span that reserves a leading margin of the style's base size and draws a drawable, checked
 * or unchecked, scaled into that margin on the first line of the span. The icon takes three
 * quarters of the margin width and three quarters of the line's ascent-to-descent height. It is
 * centred both ways and placed on the left or right of the margin according to the text direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class DrawableLeadingMarginSpan implements LeadingMarginSpan {
    // android.R.attr.state_checked
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Applied to the drawable's state only when the drawable is stateful, and only takes effect on
     * the next draw.
     */
    public boolean checked;
    public final Drawable drawable;
    public final MarkdownStyle widthProvider;

    public DrawableLeadingMarginSpan(MarkdownStyle widthProvider, Drawable drawable, boolean checked) {
        this.widthProvider = widthProvider;
        this.drawable = drawable;
        this.checked = checked;
    }

    @Override // android.text.style.LeadingMarginSpan
    public int getLeadingMargin(boolean first) {
        return this.widthProvider.getBaseSize();
    }

    @Override // android.text.style.LeadingMarginSpan
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Draws on a paragraph's first line and only where this span starts, so a span covering
        // several lines gets a single icon.
        if (first && SpanUtils.isSpanStartAt(start, text, this)) {
            float descent = p.descent();
            float ascent = p.ascent();
            int state = c.save();
            try {
                int width = this.widthProvider.getBaseSize();
                // Rounded line height, e.g. ascent -20 and descent 5 give 25; with base size 40
                // the icon is 30 wide and 19 tall (18.75 + 0.5 truncated).
                int descent2 = (int) ((descent - ascent) + 0.5f);
                int iconWidth = (int) ((width * 0.75f) + 0.5f);
                int iconHeight = (int) ((descent2 * 0.75f) + 0.5f);
                this.drawable.setBounds(0, 0, iconWidth, iconHeight);
                if (this.drawable.isStateful()) {
                    int[] tmp = this.checked ? CHECKED_STATE_SET : EMPTY_STATE_SET;
                    this.drawable.setState(tmp);
                }
                int dx = width - iconWidth;
                int dx2 = ((descent2 - iconHeight) / 2) + ((int) ((baseline + ascent) + 0.5f));
                // For left-to-right text the icon sits at x plus half the spare width; otherwise x
                // is treated as the margin's right edge, and the icon steps back by half the spare
                // plus its own width.
                float tx = dir > 0 ? x + (dx / 2) : x - ((dx / 2) + iconWidth);
                c.translate(tx, dx2);
                this.drawable.draw(c);
            } finally {
                // Restoring to the saved count undoes the translate even if drawing throws.
                c.restoreToCount(state);
            }
        }
    }
}
