package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableCounter extends TextStyleSpan implements CounterController {
  public final ParagraphMark<?> state;
  public int position;
  public int limit;

  public MutableCounter(ParagraphMark<?> state, int position, int limit) {
    // Every counter passes the same fixed arguments to TextStyleSpan (bold); only position and limit
    // vary.
    super(null, Boolean.TRUE, null, null, null, 29, null);
    this.state = state;
    this.position = position;
    this.limit = limit;
  }

  @Override
  public int getCount() {
    return position;
  }

  @Override
  public void setIndex(int limit) {
    this.limit = limit;
  }

  @Override
  public int getIndex() {
    return limit;
  }

  @Override
  public void setCount(int position) {
    this.position = position;
  }

  @Override
  public ParagraphMark<?> getController() {
    return state;
  }

  /** Uses -1 for position (mask bit 2) and limit (mask bit 4) when their bits are set. */
  public MutableCounter(ParagraphMark state, int position, int limit, int mask, DefaultConstructorMarker marker) {
    // Mask 6 sets both to -1, and mask 2 replaces only the position. Bit 1 and the marker are
    // ignored.
    this(state, (mask & 2) != 0 ? -1 : position, (mask & 4) != 0 ? -1 : limit);
  }
}
