package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A closeable and flushable object whose close and flush do nothing.
 */
public final class FlushableStream implements Closeable, Flushable {

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
