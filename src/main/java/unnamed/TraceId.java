/*
 * Represents a 128-bit identifier as a high long and a low long. It offers hex formatting, value
 * equality and ordering by the high half and then the low half.
 */
package unnamed;

/**
 * 128-bit trace identifier.
 */
public final class TraceId implements Comparable<TraceId> {
  public static final TraceId EMPTY = new TraceId(0L, 0L);

  public final long traceIdHigh;
  public final long traceId;

  public TraceId(long traceIdHigh, long traceId) {
    this.traceIdHigh = traceIdHigh;
    this.traceId = traceId;
  }

  public void writeHex(char[] result, int pos) {
    HexCodec2.writeLongHex(traceIdHigh, result, pos);
    // Each long fills 16 hex characters, so the low half starts at pos + 16 and the array needs 32
    // free characters from pos.
    HexCodec2.writeLongHex(traceId, result, pos + 16);
  }

  /**
   * Returns the hex representation of the trace ID
   */
  public String toHex() {
    char[] result = new char[32];
    writeHex(result, 0);
    return new String(result);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TraceId)) {
      return false;
    }
    TraceId traceId = (TraceId) o;
    return this.traceIdHigh == traceId.traceIdHigh && this.traceId == traceId.traceId;
  }

  @Override
  public int compareTo(TraceId that) {
    if (this.traceIdHigh == that.traceIdHigh) {
      // Comparison is signed, so a half with its top bit set sorts before halves with positive
      // values.
      return (this.traceId == that.traceId) ? 0
          : (this.traceId < that.traceId ? -1 : 1);
    } else {
      return (this.traceIdHigh < that.traceIdHigh ? -1 : 1);
    }
  }

  @Override
  public int hashCode() {
    // Each half is folded to an int by XORing its upper and lower 32 bits, and the high half's
    // result is mixed in with the multiplier 31.
    return ((int) (traceIdHigh ^ traceIdHigh >>> 32) + 31) * 31
        + (int) (traceId ^ traceId >>> 32);
  }

  @Override
  public String toString() {
    return "TraceId{traceId=" + this.toHex() + "}";
  }
}
