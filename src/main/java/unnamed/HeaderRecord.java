/*
 * Reads one fixed-layout record at baseOffset plus rowIndex times stride, decoding each value
 * through an 8-byte buffer in the layout's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeaderRecord extends RecordBase {
  public HeaderRecord(BufferReader buffer, Layout layout, long rowIndex) throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(8);
    buf.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    long pos = layout.baseOffset + (rowIndex * layout.stride);

    // Fields at offsets 0, 8, 16 and 40 of the record
    this.magic = buffer.readValue(buf, pos); pos += 8;
    this.size = buffer.readLongValue(buf, pos); pos += 8;
    // Advancing by 24 skips the bytes between offsets 24 and 40, which are never read.
    this.checksum = buffer.readLongValue(buf, pos); pos += 24;
    this.dataOffset = buffer.readLongValue(buf, pos);
  }
}
