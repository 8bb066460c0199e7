/*
 * Creates a PrecomputedText.Params.Builder for the given paint; PrecomputedText requires API level
 * 28.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsBuilders {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
