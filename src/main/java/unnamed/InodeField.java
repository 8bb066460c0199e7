/*
 * Builds an event whose timestamp is the word read at byte 44 of the indexed field-table entry, in
 * the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class InodeField extends TimedEvent
{
    public InodeField(BinaryFileReader reader, FileHeader header, int index) throws IOException
    {
        super();

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        timestamp = reader.readWord(buffer, header.fieldTableOffset + index * header.fieldSize + 44L);
    }
}
