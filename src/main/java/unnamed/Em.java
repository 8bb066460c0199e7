package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The italic span of one mark of the underscore rule; count and index hold where it sits.
 */
public final class Em extends ItalicSpan implements CounterController {
    public final ParagraphMark<?> state;
    public int start;
    public int end;

    public Em(ParagraphMark<?> state, int start, int end) {
        this.state = state;
        this.start = start;
        this.end = end;
    }

    /** Bits 2 and 4 of defaults replace start and end with -1. */
    public Em(ParagraphMark<?> state, int start, int end, int defaults, DefaultConstructorMarker marker) {
        this(state, (defaults & 2) != 0 ? -1 : start, (defaults & 4) != 0 ? -1 : end);
    }

    @Override
    public int getCount() {
        return start;
    }

    @Override
    public void setCount(int count) {
        start = count;
    }

    @Override
    public int getIndex() {
        return end;
    }

    @Override
    public void setIndex(int index) {
        end = index;
    }

    @Override
    public ParagraphMark<?> getController() {
        return state;
    }
}
