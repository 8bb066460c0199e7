/*
 * A character style that sets a fixed alpha on the paint of the text it covers. It also keeps a
 * mutable start and end offset and the token that produced it. Through the counter interface, the
 * count is the start offset and the index is the end offset.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class AlphaTextSpan extends CharacterStyle implements CounterController {
    public final DelimiterToken<?> source;
    public final int alpha;
    public int startOffset;
    public int endOffset;

    public AlphaTextSpan(DelimiterToken<?> source, int alpha, int startOffset, int endOffset) {
        this.source = source;
        this.alpha = alpha;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void setCount(int value) {
        // setCount and getCount both use startOffset, so a count set here moves the span's start.
        startOffset = value;
    }

    @Override
    public int getCount() {
        return startOffset;
    }

    @Override
    public void setIndex(int value) {
        // setIndex and getIndex both use endOffset.
        endOffset = value;
    }

    @Override
    public int getIndex() {
        return endOffset;
    }

    @Override
    public DelimiterToken<?> getController() {
        return source;
    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Only the paint's alpha changes; colour, size and typeface pass through untouched.
        textPaint.setAlpha(alpha);
    }
}
