package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimestampRecord extends RecordBase
{
    /* reads the words at offsets 0, 4, 8 and 20 of the entry at the given index of the record table */
    public TimestampRecord(BinaryFileReader reader, FileHeader header, long index) throws IOException
    {
        super();

        // One 4-byte buffer is reused for each read. As an example, with table offset 64, record
        // size 24 and index 2, words are read at 112, 116, 120 and 132.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        wordAt0 = reader.readWord(buffer, header.recordTableOffset + index * header.recordSize);
        wordAt4 = reader.readWord(buffer, header.recordTableOffset + index * header.recordSize + 4L);
        wordAt8 = reader.readWord(buffer, header.recordTableOffset + index * header.recordSize + 8L);
        wordAt20 = reader.readWord(buffer, header.recordTableOffset + index * header.recordSize + 20L);
    }
}
