/*
 * Immutable pair of long start and end values with a mutable Builder whose fields default to zero.
 * EMPTY is the span built from those defaults, 0 to 0.
 */
package unnamed;

public final class LongSpan {

  public static final LongSpan EMPTY = new Builder().build();

  public final long start;

  public final long end;
  

  /**
   * Any pair is accepted, including one where start is greater than end.
   */
  public LongSpan(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public static Builder builder() {
    return new Builder();
  }

  public long getStart() {
    return start;
  }

  public long getEnd() {
    return end;
  }

  public static final class Builder {
    public long start = 0L;
    public long end = 0L;

    public LongSpan build() {
      return new LongSpan(start, end);
    }

    public Builder setStart(long start) {
      this.start = start;
      return this;
    }

    public Builder setEnd(long end) {
      this.end = end;
      return this;
    }
  }
}
