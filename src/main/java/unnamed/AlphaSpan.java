/*
 * Character style that sets a fixed paint alpha when text is drawn, and also carries a mutable
 * start and end range plus a ParagraphMark source, exposed through the CounterController
 * accessors.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class AlphaSpan extends CharacterStyle implements CounterController {
    public final ParagraphMark<?> source;
    public final int alpha;
    public int startIndex;
    public int endIndex;

    public AlphaSpan(ParagraphMark<?> datePickerThemeOverlay, int alpha, int startIndex, int endIndex) {
        this.source = datePickerThemeOverlay;
        this.alpha = alpha;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * getCount and setCount read and write startIndex, while getIndex and setIndex read and write
     * endIndex.
     */
    @Override
    public int getCount() {
        return this.startIndex;
    }

    @Override
    public void setCount(int index) {
        this.startIndex = index;
    }

    @Override
    public int getIndex() {
        return this.endIndex;
    }

    @Override
    public void setIndex(int index) {
        this.endIndex = index;
    }

    @Override
    public ParagraphMark<?> getController() {
        return this.source;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Only the alpha channel changes; the paint's colour and other settings are kept.
        tp.setAlpha(this.alpha);
    }
}
