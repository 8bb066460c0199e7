/*
 * Reads one entry of an offset table as two 32-bit integers, using the byte order given by the
 * table header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FontTableEntry extends BaseEntry {
    public FontTableEntry(DataReader reader, TableHeader format, long tableOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(format.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry holds two 32-bit values, 8 bytes in total.
        long fieldOffset = tableOffset + (index << 3);
        // For index 3, the two fields are read at tableOffset + 24 and tableOffset + 28.
        this.first = reader.readInt(buffer, fieldOffset);
        this.second = reader.readInt(buffer, fieldOffset + 4L);
    }
}
