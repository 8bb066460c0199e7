/*
 * Keeps recycled byte segments in a small array of buckets chosen by thread id, each holding a
 * linked chain of free segments. take pops the head of the caller's bucket or allocates a fresh
 * segment, and recycle pushes a detached segment back. A caller claims a bucket by swapping in
 * EMPTY_BUFFER, so a concurrent caller that sees the sentinel skips the pool instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferPool {

    public static final int SIZE_LIMIT = 65536;
    public static final BufferSegment EMPTY_BUFFER = new BufferSegment(new byte[0], 0, 0, false, false);

    public static final BufferPool INSTANCE = new BufferPool();

    public final static int POOL_SIZE;

    static {
        // Twice the processor count minus one, rounded down to a power of two: 4 processors give
        // 7, then 4 buckets, so POOL_SIZE - 1 works as an index mask.
        final int availableProcessors = (Runtime.getRuntime().availableProcessors() << 1) - 1;
        POOL_SIZE = Integer.highestOneBit(availableProcessors);
    }

    public static final void recycle(BufferSegment segment) {
        if (segment.next != null || segment.backing != null) {
            Requirements.fail("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }

        AtomicReference<BufferSegment> pool = INSTANCE.bucketForCurrentThread();
        BufferSegment oldBuffer = pool.getAndSet(EMPTY_BUFFER);

        if (oldBuffer == EMPTY_BUFFER) {
            return; // Give up on this recycle.
        }

        final int oldLimit = oldBuffer != null ? oldBuffer.limit : 0;

        // The head's limit counts pooled bytes at 8192 per segment, so once eight segments (65536)
        // are chained, further segments are not pooled.
        if (oldLimit >= SIZE_LIMIT) {
            pool.set(oldBuffer);
            return;
        }

        segment.next = oldBuffer;
        segment.offset = 0;
        segment.limit = oldLimit + 8192;
        pool.set(segment);
    }


    public static final AtomicReference<BufferSegment>[] pool;

    static {
        @SuppressWarnings("unchecked")
        AtomicReference<BufferSegment>[] poolArr = (AtomicReference<BufferSegment>[])new AtomicReference<?>[(int)POOL_SIZE];

        for (int i = 0; i < POOL_SIZE; i++) {
            poolArr[i] = new AtomicReference<>();
        }

        pool = poolArr;
    }

    public final AtomicReference<BufferSegment> bucketForCurrentThread() {
        int i = (int)(Thread.currentThread().getId() & (POOL_SIZE - 1));
        return pool[i];
    }

    public static final BufferSegment take() {
        AtomicReference<BufferSegment> pool = INSTANCE.bucketForCurrentThread();
        BufferSegment firstSegment = pool.getAndSet(EMPTY_BUFFER);

        if (firstSegment == EMPTY_BUFFER) {
            return new BufferSegment(); // Another caller holds this bucket.
        }

        if (firstSegment == null) {
            pool.set(null);
            return new BufferSegment();
        }

        pool.set(firstSegment.next);
        firstSegment.next = null;
        firstSegment.limit = 0;
        return firstSegment;
    }

}
