/*
 * Slants text with a -0.25 skew on both the measuring and the drawing paint, so measured widths
 * match the slanted glyphs drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SkewTextSpan extends MetricAffectingSpan {
    public SkewTextSpan() {
    }

    @Override
    public void updateDrawState(TextPaint tPaint) {
        tPaint.setTextSkewX(-0.25F);
    }

    @Override
    public void updateMeasureState(TextPaint tPaint) {
        tPaint.setTextSkewX(-0.25F);
    }
}
