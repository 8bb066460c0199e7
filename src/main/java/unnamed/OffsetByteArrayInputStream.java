/*
 * ByteArrayInputStream that remembers where its window starts in the backing array, so positions
 * and slices are measured from that start; a slice shares the same array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class OffsetByteArrayInputStream extends ByteArrayInputStream implements SliceableStream {
  public OffsetByteArrayInputStream (byte[] buf) {
    super(buf);
    offset = 0;
  }

  public OffsetByteArrayInputStream (byte[] buf, int offset, int length) {
    super(buf, offset, length);
    this.offset = offset;
  }

  @Override
  public InputStream slice (long start, long end) {
    if (start < 0) {
      Assertions.fail("start < 0");
      return null;
    }

    // An end of -1 means the end of the stream, so with offset 10 and length 20 the count is 30
    // and end becomes 20; slice(5, -1) then covers array indexes 15 to 29.
    if (end == -1) {
      end = count - offset;
    }

    return new OffsetByteArrayInputStream(buf, offset + (int) start, (int) (end - start));
  }

  @Override
  public long getPosition () {
    return pos - offset;
  }

  public int offset;
}
