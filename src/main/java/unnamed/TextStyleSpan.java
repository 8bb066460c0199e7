/*
 * Text span that can change paint size, fake bold, style, stroke width and skew, skipping each
 * attribute that is left null. The same applyStyle runs for both measuring and drawing, so layout
 * and rendering use matching metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Rich text class for updating spanned text details
public class TextStyleSpan extends MetricAffectingSpan {

    public final Float sizeMultiplier;

    public final Boolean bold;

    public final Paint.Style style;

    public final Float strokeWidth;
    public final Float skewX;

    public final void applyStyle(TextPaint textPaint) {
        Float value = this.sizeMultiplier;

        // The multiplier scales the current size; for example, 16px with 1.5 becomes 24px.
        if (value != null)
            textPaint.setTextSize(textPaint.getTextSize() * value);

        // Only an explicit TRUE turns fake bold on; FALSE or null leave the paint's setting as it
        // was instead of clearing it.
        if (Intrinsics.areEqual(this.bold, Boolean.TRUE)) {
            textPaint.setFakeBoldText(true);
        }

        Paint.Style paintStyle = this.style;
        if (paintStyle != null) {
            textPaint.setStyle(paintStyle);
        }

        value = this.strokeWidth;

        if (value != null) {
            textPaint.setStrokeWidth(value);
        }

        value = this.skewX;

        if (value != null) {
            textPaint.setTextSkewX(value);
        }

    }

    @Override
    public void updateDrawState(TextPaint tp) {
        this.applyStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        this.applyStyle(textPaint);
    }

    public TextStyleSpan(Float sizeMultiplier, Boolean bold, Paint.Style style, Float strokeWidth, Float skewX, int mask, DefaultConstructorMarker marker) {
        // Each mask bit nulls one argument: 1 size, 2 bold, 4 style, 8 stroke width, 16 skew. For
        // example, mask 5 drops size and style.
        this((mask & 1) == 0 ? sizeMultiplier : null, (mask & 2) == 0 ? bold : null, (mask & 4) == 0 ? style : null, (mask & 8) == 0 ? strokeWidth : null, (mask & 16) == 0 ? skewX : null);
    }

    public TextStyleSpan(Float sizeMultiplier, Boolean bold, Paint.Style style, Float strokeWidth, Float skewX) {
        super();
        this.sizeMultiplier = sizeMultiplier;
        this.bold = bold;
        this.style = style;
        this.strokeWidth = strokeWidth;
        this.skewX = skewX;
    }

}
