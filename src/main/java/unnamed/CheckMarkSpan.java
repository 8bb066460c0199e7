/*
 * Leading-margin span that reserves a margin as wide as indentSource's text size on every line and
 * draws a check-mark drawable, checked or unchecked, only on the first line where the span starts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class CheckMarkSpan implements LeadingMarginSpan {

    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];

    public final TextStyle indentSource;
    public final Drawable drawable;
    public boolean checked;

    public CheckMarkSpan(TextStyle indentSource, Drawable drawable, boolean checked) {
        this.indentSource = indentSource;
        this.drawable = drawable;
        this.checked = checked;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return indentSource.getTextSize();
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || !SpanMatchers.isSpanStart(start, text, this)) {
            return;
        }

        float descent = paint.descent();
        float ascent = paint.ascent();

        int save = canvas.save();
        try {
            int markerArea = indentSource.getTextSize();
            int textHeight = (int) (descent - ascent + 0.5f);

            // The drawable is 75% of the margin by 75% of the text height, centred in both.
            // Example: text size 48, ascent -38, descent 10 and baseline 100 give a 36 by 36
            // drawable at dx x+6 and dy 62+6 = 68.
            int markerWidth = (int) ((markerArea * 0.75f) + 0.5f);
            int markerHeight = (int) ((textHeight * 0.75f) + 0.5f);

            drawable.setBounds(0, 0, markerWidth, markerHeight);
            if (drawable.isStateful()) {
                int[] states = checked ? CHECKED_STATE : EMPTY_STATE;
                drawable.setState(states);
            }

            int unusedWidth = markerArea - markerWidth;
            // With dir negative it is placed left of x instead: x - 6 - 36 in the example above.
            int dx = dir > 0 ? x + unusedWidth / 2 : x - unusedWidth / 2 - markerWidth;
            int unusedWidthY = textHeight - markerHeight;
            int baselineY = (int) (baseline + ascent + 0.5f);
            int dy = baselineY + unusedWidthY / 2;
            canvas.translate(dx, dy);
            drawable.draw(canvas);
        } finally {
            // Restoring to the saved count undoes the translate even if drawing throws.
            canvas.restoreToCount(save);
        }
    }
}
