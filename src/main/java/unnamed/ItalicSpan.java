/*
 * Fakes italics by skewing text -0.25 horizontally on both the measuring and the drawing paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ItalicSpan extends MetricAffectingSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSkewX(-0.25f);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTextSkewX(-0.25f);
    }
}
