package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ChunkedOutput extends Closeable, Flushable {

    @Override
    void close();

    Timeout getTarget();

    @Override
    void flush();

    void writeChunk(Buffer2 source, long byteCount);
}
