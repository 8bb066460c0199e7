/*
 * Leading-margin span that draws a short label, such as a marker, in front of the first line of
 * its paragraph. The margin width is the larger of the style's text size and the measured label
 * width. measureSpans can set that width in advance using a TextView's paint, and
 * drawLeadingMargin updates it whenever it draws the label.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class TextIndentSpan implements LeadingMarginSpan {
    public final TextStyle indentSource;
    /**
     * Zero means the label fits within the text size. A positive value is the label's pixel width
     * when the label is wider than that.
     */
    public int measuredWidth;
    /**
     * A separate paint is used so that styling the label never changes the paint used for the
     * line's own text.
     */
    public final Paint paint = PaintCache.getSharedPaint();
    public final String text;

    public TextIndentSpan(TextStyle textStyle, String text) {
        this.indentSource = textStyle;
        this.text = text;
    }

    public static void measureSpans(TextView textView, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            TextIndentSpan[] spans = spanned.getSpans(0, charSequence.length(), TextIndentSpan.class);
            if (spans != null) {
                Paint paint = textView.getPaint();
                for (TextIndentSpan textIndentSpan : spans) {
                    // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 24.6
                    // becomes 25.
                    textIndentSpan.measuredWidth = (int) (paint.measureText(textIndentSpan.text) + 0.5f);
                }
            }
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return Math.max(this.measuredWidth, this.indentSource.getTextSize());
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
        // Draws only on the first line of the paragraph that starts exactly at this span, so
        // wrapped lines get the margin without a repeated label.
        if (first && SpanMatchers.isSpanStart(start, charSequence, this)) {
            this.paint.set(paint);
            this.indentSource.applyTextAndBorder(this.paint);
            int textWidth = (int) (this.paint.measureText(this.text) + 0.5f);
            int textSize = this.indentSource.getTextSize();
            if (textWidth > textSize) {
                this.measuredWidth = textWidth;
                textSize = textWidth;
            } else {
                this.measuredWidth = 0;
            }
            // The label ends at the inner edge of the margin. For example, with textSize 40, a
            // label width of 25 and dir 1 at x 0, the label is drawn at 15. With dir -1 at x 1000,
            // it is drawn at 1000-40+15 = 975 and ends at 1000.
            int textX = dir > 0 ? x + textSize * dir - textWidth : x + dir * textSize + (textSize - textWidth);
            canvas.drawText(this.text, textX, baseline, this.paint);
        }
    }
}
