package unnamed;

import android.text.style.StrikethroughSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeStrikethroughSpan extends StrikethroughSpan implements CounterController {
    public final ParagraphMark<?> state;
    public int start;
    public int end;

    /**
     * Bits 2 and 4 of defaults replace i and i2 with -1.
     */
    public RangeStrikethroughSpan(ParagraphMark mark, int i, int i2, int defaults, DefaultConstructorMarker marker) {
        this(mark, (defaults & 2) != 0 ? -1 : i, (defaults & 4) != 0 ? -1 : i2);
    }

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

    /**
     * A null state throws before any field is set.
     */
    public RangeStrikethroughSpan(ParagraphMark<?> state, int i, int i2) {
        super();
        state.getClass();
        this.state = state;
        this.start = i;
        this.end = i2;
    }
}
