/*
 * A Closeable whose close method declares no checked IOException.
 */
package unnamed;

import java.io.Closeable;

public interface ManagedResource extends Closeable {
    @Override
    void close();
}
