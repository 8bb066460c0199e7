/*
 * Stream callback that reads an input stream within a given stream context.
 */
package unnamed;

import java.io.InputStream;

public interface StreamConsumer
        extends StreamCallback {
    public void consume(StreamContext context, InputStream input);
}
