package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

/**
 * Leading margin that draws its text right-aligned in a box at least as wide as the style's text
 * size.
 */
public class TextIndentSpan implements LeadingMarginSpan {
    public final TextStyle indentSource;
    public int measuredWidth;
    public final Paint paint = PaintCache.getSharedPaint();
    public final String text;

    public TextIndentSpan(TextStyle textStyle, String str) {
        this.indentSource = textStyle;
        this.text = str;
    }

    public static void measureSpans(TextView textView, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            TextIndentSpan[] spans = (TextIndentSpan[]) spanned.getSpans(0, charSequence.length(), TextIndentSpan.class);
            if (spans != null) {
                Paint paint = textView.getPaint();
                for (TextIndentSpan textIndentSpan : spans) {
                    // Measuring with the view's paint lets getLeadingMargin return the right width
                    // before the first draw. Adding 0.5f rounds to the nearest pixel, e.g. 12.6
                    // gives 13.
                    textIndentSpan.measuredWidth = (int) (paint.measureText(textIndentSpan.text) + 0.5f);
                }
            }
        }
    }

    @Override
    public int getLeadingMargin(boolean z) {
        // The margin is never narrower than the text size.
        return Math.max(this.measuredWidth, this.indentSource.getTextSize());
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // Draws only on the first line of the paragraph that starts this span.
        if (z && SpanMatchers.isSpanStart(i6, charSequence, this)) {
            // Styling is applied to this span's own paint, so the paint passed in is left
            // unchanged.
            this.paint.set(paint);
            this.indentSource.applyTextAndBorder(this.paint);
            int iMeasureText = (int) (this.paint.measureText(this.text) + 0.5f);
            int textSize = this.indentSource.getTextSize();
            // Wider text widens the box and stores that width for the next margin query. Otherwise
            // 0 is stored, and the text size decides the width.
            if (iMeasureText > textSize) {
                this.measuredWidth = iMeasureText;
                textSize = iMeasureText;
            } else {
                this.measuredWidth = 0;
            }
            // With dir 1, x + box - textWidth right-aligns the text, e.g. x=0, box 40, text 30
            // gives 10. With dir -1 the result is x - textWidth, so the text ends at x.
            int i8 = i2 > 0 ? i + textSize * i2 - iMeasureText : i + i2 * textSize + (textSize - iMeasureText);
            String str = this.text;
            canvas.drawText(str, i8, i4, this.paint);
        }
    }
}
