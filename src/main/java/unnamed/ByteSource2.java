/*
 * Contract for a closeable byte source that reads into an okio Buffer sink and exposes an okio
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface ByteSource2 extends Closeable {
    long read(Buffer sink, long byteCount);

    @Override
    void close();

    Timeout timeout();
}
