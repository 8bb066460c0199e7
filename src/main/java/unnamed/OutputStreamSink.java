/*
 * Drains bytes from a segmented Buffer3 into an OutputStream, checking the Timeout before each
 * chunk. flush and close pass straight to the stream. Any throwable, checked or not, is rethrown
 * unchanged without being declared.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements ByteSink4 {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        out.getClass();
        timeout.getClass();
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write2(Buffer3 source, long byteCount) {
        try {
            source.getClass();
            // Fails when byteCount is larger than the buffer's size.
            ByteUtils.checkOffsetAndCount(source.size(), 0L, byteCount);
            for (long remaining = byteCount; remaining > 0;) {
                this.timeout.throwIfReached();
                BufferSegment head = source.head;
                head.getClass();
                // Copies at most the unread part of the head segment, so the int cast is exact.
                // Example: byteCount 10000 with an 8192-byte head writes 8192, recycles that
                // segment, then writes 1808 from the next.
                int toCopy = (int) Math.min(remaining, head.limit - head.pos);
                this.out.write(head.data, head.pos, toCopy);
                long copied = toCopy;
                head.pos += toCopy;
                remaining -= copied;
                // Size shrinks per chunk, so the buffer matches what was written if a later write
                // throws.
                source.setSize(source.size() - copied);
                if (head.pos == head.limit) {
                    // An emptied head is unlinked before being returned to BufferPool, so the
                    // buffer no longer refers to it.
                    source.head = head.pop();
                    BufferPool.recycle(head);
                }
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public void flush() {
        try {
            this.out.flush();
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public void close() {
        try {
            this.out.close();
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    public String toString() {
        return "sink(" + this.out + ")";
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
