/*
 * Reads one byte range from the BufferedSource held by the superclass, passing the offset and
 * length plus the synchronous flag fixed at construction.
 */
package unnamed;

import java.io.IOException;

public class BookPagingJob extends ByteRangeReader {
    public final boolean synchronous;

    public BookPagingJob(final int offset, final int length,
                         final boolean synchronous,
                         final BufferedSource source) {
        super(offset, length, source);
        this.synchronous = synchronous;
    }

    @Override
    public EncodableObject readChecked() throws IOException {
        return source.readRange(offset, length, synchronous);
    }
}
