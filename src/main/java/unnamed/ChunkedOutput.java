/*
 * Declares a chunk sink that writes byte counts from a buffer, flushes, closes, and exposes a
 * timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface ChunkedOutput extends Closeable, Flushable {

    @Override
    void close();

    Timeout getTarget();

    @Override
    void flush();

    void writeChunk(Buffer source, long byteCount);
}
