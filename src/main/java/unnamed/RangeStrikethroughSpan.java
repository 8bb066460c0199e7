/*
 * Strikethrough span that records a paragraph mark and a start and end range, and exposes them
 * through the CounterController accessors.
 */
package unnamed;

import android.text.style.StrikethroughSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeStrikethroughSpan extends StrikethroughSpan implements CounterController {
    public final ParagraphMark<?> state;
    public int start;
    public int end;

    /**
     * Bits 2 and 4 of defaults replace start and end with -1.
     */
    public RangeStrikethroughSpan(ParagraphMark mark, int start, int end, int defaults, DefaultConstructorMarker marker) {
        this(mark, (defaults & 2) != 0 ? -1 : start, (defaults & 4) != 0 ? -1 : end);
    }

    /**
     * The count accessors read and write start, and the index accessors read and write end, so
     * setting a count moves the range start.
     */
    @Override
    public int getCount() {
        return this.start;
    }

    @Override
    public void setCount(int n) {
        this.start = n;
    }

    @Override
    public int getIndex() {
        return this.end;
    }

    @Override
    public void setIndex(int n) {
        this.end = n;
    }

    @Override
    public ParagraphMark<?> getController() {
        return this.state;
    }

    public RangeStrikethroughSpan(ParagraphMark<?> state, int start, int end) {
        super();
        // A null mark fails here with a NullPointerException before any field is set.
        state.getClass();
        this.state = state;
        this.start = start;
        this.end = end;
    }
}
