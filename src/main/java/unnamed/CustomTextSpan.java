/*
 * Span that applies a MarkdownStyle to the text paint for both measuring and drawing. Only drawing
 * also sets the background color, taken from the style's fallback color for that paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTextSpan extends MetricAffectingSpan {
    public final MarkdownStyle spanStyle;

    public CustomTextSpan(MarkdownStyle markdownStyle) {
        this.spanStyle = markdownStyle;
    }

    public final void applyStyle(TextPaint textPaint) {
        this.spanStyle.applyBaseStyle(textPaint);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
        textPaint.bgColor = this.spanStyle.getFallbackColor(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyStyle(textPaint);
    }
}
