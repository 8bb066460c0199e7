/*
 * Holds a start and end byte position with optional spans; UNSPECIFIED marks both ends as -1.
 */
package unnamed;

public class ByteRange {
    public static final ByteRange UNSPECIFIED = new ByteRange(-1, -1);
    public long start;
    public long end;
    public ByteSpan[] spans;


    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
        this.spans = null;
    }
}
