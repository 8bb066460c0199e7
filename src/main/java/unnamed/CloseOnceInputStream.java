/*
 * Wraps an input stream so that closing it first reads the rest of the wrapped stream to the end,
 * then closes it, and does this at most once.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.common.io.ByteStreams;

public final class CloseOnceInputStream extends FilterInputStream {
    public boolean closed = false;

    public CloseOnceInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public void close() throws IOException {
        // closed is set in finally, so even if draining or closing throws, every later close does
        // nothing.
        if (!this.closed && this.in != null) {
            try {
                ByteStreams.exhaust(this);
                this.in.close();
            } finally {
                this.closed = true;
            }

        }
    }
}
