/*
 * Makes spanned text bold by switching on fake bold in the paint, both when text is measured and
 * when it is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldSpan extends MetricAffectingSpan {

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setFakeBoldText(true);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setFakeBoldText(true);
	}
}
