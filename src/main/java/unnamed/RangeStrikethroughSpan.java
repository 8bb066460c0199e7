package unnamed;

import android.text.style.StrikethroughSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeStrikethroughSpan extends StrikethroughSpan implements PagingController {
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
    public int getPosition() {
        return this.start;
    }

    @Override
    public void setPosition(int n) {
        this.end = n;
    }

    @Override
    public int getLimit() {
        return this.end;
    }

    @Override
    public void setLimit(int n) {
        this.start = n;
    }

    @Override
    public ParagraphMark<?> getState() {
        return this.state;
    }

    /**
     * A null state throws before any field is set.
     */
    public RangeStrikethroughSpan(ParagraphMark<?> state, int i, int i2) {
        state.getClass();
        super();
        this.state = state;
        this.start = i;
        this.end = i2;
    }
}
