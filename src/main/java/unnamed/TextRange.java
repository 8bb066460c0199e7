/*
 * Value type for a span of text from start to end, with length precomputed as end minus start.
 */
package unnamed;

public final class TextRange {
  public final int start;
  public final int end;
  public final int length;

  public final int getStart() {
    return this.start;
  }

  public final int getEnd() {
    return this.end;
  }

  /**
   * Only start and end take part, since length is derived from them and cannot differ between two
   * equal ranges.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TextRange)) {
      return false;
    } else {
      TextRange range = (TextRange)other;
      if (this.start != range.start) {
        return false;
      } else {
        return this.end == range.end;
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines the two ends in order, so (2, 5) hashes to 67 while (5, 2) hashes to 157.
    return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
  }

  @Override
  public String toString() {
    return "TextRange(start=" + this.start + ", end=" + this.end + ")";
  }

  public TextRange(int start, int end) {
    this.start = start;
    this.end = end;
    // The order of the ends is not checked, so (5, 2) gives a length of -3.
    this.length = this.end - this.start;
  }
}
