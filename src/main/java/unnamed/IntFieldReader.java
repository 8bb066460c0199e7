package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntFieldReader extends TimedEvent {

    /**
     * Reads the 4-byte value of entry i.
     */
    public IntFieldReader(
            final BinaryReader reader,
            final FileLayout settings,
            final int i) throws IOException {
        final var buffer = ByteBuffer.allocate(4);
        // The byte order follows the file layout flag.
        buffer.order(settings.bigEndian ?
                ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // the value sits 28 bytes into the entry
        final long s = settings.tableOffset + i * settings.entrySize + 28L;
        // With tableOffset 64, entrySize 40 and i = 2, the read starts at 64 + 80 + 28 = 172.
        timestamp = reader.readAt(buffer, s);
    }
}
