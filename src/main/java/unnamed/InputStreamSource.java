/*
 * Adapts a blocking InputStream to Source2 by reading straight into the sink buffer's tail
 * segment, checking the timeout before each read. IOExceptions from read and close are rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements Source2 {
    public final InputStream input;

    public final Timeout timeout;

    public InputStreamSource(InputStream in, Timeout timeout) {
        this.input = in;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) {
        if (byteCount == 0) return 0;
        // Negative counts are reported through LongArgumentErrors.fail; the following return runs
        // only if that call returns.
        if (byteCount < 0) {
            LongArgumentErrors.fail("byteCount < 0: ", byteCount);
            return 0;
        }
        try {
            timeout.throwIfReached();
            BufferSegment tail = sink.writableSegment(1);
            // Reads into one segment at most, capped by the space left in the 8192-byte segment.
            // For example, a limit of 8000 with byteCount 1000 copies at most 192 bytes, so
            // callers can get fewer bytes than they asked for.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // At end of stream, an empty tail segment was allocated only for this read, so it
                // is unlinked and returned to the pool before -1 is returned.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop();
                    BufferPool.recycle(tail);
                }
                return -1;
            }
            tail.limit += bytesRead;
            sink.setSize(sink.size() + bytesRead);
            return bytesRead;
        } catch (AssertionError e) {
            // Assertions that isAndroidAssertion recognises are wrapped as IOException, and all
            // others propagate unchanged.
            if (ErrorChecks.isAndroidAssertion(e)) throw sneakyThrow(new IOException(e));
            throw e;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Timeout getTimeout() {
        return timeout;
    }

    @Override
    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
