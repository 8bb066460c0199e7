/*
 * Filters a full byte stream down to requested byte ranges in multipart form: every byte given to
 * write advances position, but only bytes inside a range reach the underlying output. Each time a
 * new range is entered, a boundary line plus Content-Type and Content-Range lines are written
 * first. Ranges are inclusive at both ends, a null start or end means unbounded, and ranges that
 * end before the position are removed from the private copy of the list.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiRangeOutputStream extends OutputStream {

  public final OutputStream output;
  public final long totalLength;
  public long position;
  public final List<ByteRange> ranges;
  public final String boundary;
  public final String contentType;
  public ByteRange currentRange;

  public MultiRangeOutputStream(final long totalLength, final OutputStream output, final
  List<ByteRange>
      requests, final String boundary, final String contentType) {
    this.output = output;
    this.ranges = new ArrayList<>(requests);
    this.boundary = boundary;
    this.contentType = contentType;
    this.totalLength = totalLength;
  }

  public final boolean isInRange(ByteRange range) {
    return range != null
        && (range.getStart() == null || range.getStart() <= position)
        && (range.getEnd() == null || range.getEnd() >= position);
  }

  /**
   * Keeps the current range while the position is still inside it; otherwise the first matching
   * range in list order wins. With ranges 0-1 and 5-6, bytes 2 to 4 find none and are dropped, and
   * byte 5 writes the second header.
   */
  public final ByteRange findNextRange() throws IOException {
    if (isInRange(currentRange)) {
      return currentRange;
    }

    currentRange = null;
    Iterator<ByteRange> iter = ranges.iterator();
    while (iter.hasNext()) {
      ByteRange range = iter.next();
      if (isInRange(range)) {
        writeRangeHeader(range);
        currentRange = range;
        break;
      } else if (isRangeBeforePosition(range)) {
        iter.remove();
      }
    }

    return currentRange;
  }

  public final void writeRangeHeader(ByteRange range) throws IOException {
    output.write(("\n--" + boundary + "\n").getBytes(UrlUtils.UTF8));
    if (contentType != null) {
      output.write(("Content-Type: " + contentType + "\n").getBytes(UrlUtils.UTF8));
    }
    // The range is opened at the current position, so for an open start the header begins where
    // writing reached it.
    output.write(("Content-Range: " + RangeHeaders.contentRangeHeader(position, range.getEnd(), totalLength) +
        "\n\n").getBytes(UrlUtils.UTF8));
  }

  public final boolean isRangeBeforePosition(ByteRange range) {
    return range.getEnd() != null && range.getEnd() < position;
  }

  @Override
  public void write(int b) throws IOException {
    if (findNextRange() != null) {
      output.write(b);
    }
    ++position;
  }
}
