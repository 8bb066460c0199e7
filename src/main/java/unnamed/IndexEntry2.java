package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry2 extends TimestampRange {

    // Each entry is 8 bytes wide: two 4-byte words in the header's byte order.
    public IndexEntry2(ByteSource5 source, MediaBoxReader header, long offset, int index) throws IOException {
        // One 4-byte buffer is reused for both words.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // index << 3 is index * 8: index 5 at offset 100 reads words at 140 and 144.
        long position = offset + (index << 3);
        first = source.readWord(buffer, position);
        second = source.readWord(buffer, position + 4L);
    }
}
