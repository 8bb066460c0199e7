/*
 * Turns a ByteBuffer into a ByteSource2. The source hands the bytes between the buffer's position
 * and limit to a sink in chunks. It has no timeout and nothing to release on close.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.ranges.RangesKt;

public final class BufferSources {
    /**
     * Returns a source that reads from {@code in}.
     */
    public static final ByteSource2 asSource(final ByteBuffer in) {
        return new ByteSource2() {
            // The slice shares content with in but has its own position and limit, starting at
            // in's current position, so reading never moves in's own position.
            public final ByteBuffer slice = in.slice();
            public final int capacity = slice.capacity();

            @Override
            public long read(Buffer2 sink, long byteCount) {
                if (slice.position() == capacity) {
                    return -1; // Source exhausted
                }
                // Caps the limit at byteCount past the position, but never beyond the slice's
                // capacity: with capacity 10 and position 4, byteCount 100 gives limit 10 and
                // byteCount 3 gives limit 7.
                int newLimit = slice.position()
                        + (int) RangesKt.coerceAtMost(byteCount, (long) (capacity - slice.position()));
                ((Buffer) slice).limit(newLimit);
                // The exhaustion check above depends on the sink advancing the slice's position as
                // it consumes.
                return sink.write(slice);
            }

            @Override
            public void close() {
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }
        };
    }
}
