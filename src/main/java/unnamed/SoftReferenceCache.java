package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that tracks soft references to {@link BufferPool3} instances.
 *
 * <p>
 * Soft references allow the garbage collector to reclaim the pools under
 * memory pressure. Once they are collected, their entries are dropped.
 * </p>
 */
public class SoftReferenceCache {

    public final Object lock = new Object();
    public final ReferenceQueue<BufferPool3> referenceQueue = new ReferenceQueue<>();
    public final Map<SoftReference<BufferPool3>, Boolean> references = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final SoftReferenceCache INSTANCE = new SoftReferenceCache();
    }

    public static SoftReferenceCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Wraps a BufferPool3 instance in a soft reference.
     *
     * @param pool The BufferPool3 instance to wrap.
     * @return The soft reference to the instance.
     */
    public SoftReference<BufferPool3> wrap(BufferPool3 pool) {
        SoftReference<BufferPool3> ref = new SoftReference<>(pool, referenceQueue);
        references.put(ref, true);
        expungeStale();
        return ref;
    }

    /**
     * Removes entries whose referents have been collected.
     */
    public final void expungeStale() {
        Reference<? extends BufferPool3> ref;
        while ((ref = referenceQueue.poll()) != null) {
            references.remove(ref);
        }
    }

}
