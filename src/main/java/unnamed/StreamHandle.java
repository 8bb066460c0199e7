/*
 * Both close and flush do nothing, so they may be called repeatedly.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public final class StreamHandle implements Closeable, Flushable {
    @Override
    public void close() {

    }

    @Override
    public void flush() {

    }
}
