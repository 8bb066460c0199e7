package unnamed;

import java.lang.ref.SoftReference;

/**
 * Hands out one {@link BufferPool3} per thread, held through a {@link SoftReference}
 * so it can be reused while still allowing the garbage collector to reclaim it.
 */
public class BufferPool4
{
    public final static SoftReferenceCache tracker;

    /**
     * Storage is per thread, so a pool is never shared between threads.
     */
    public final static ThreadLocal<SoftReference<BufferPool3>> softBuffers = new ThreadLocal<>();

    static {
        boolean track = false;
        try {
            // Reading the property can throw SecurityException, and tracking then stays off.
            track = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"));
        } catch (SecurityException e) { }
        tracker = track ? SoftReferenceCache.getInstance() : null;
    }

    /**
     * Acquires a {@link BufferPool3} instance from the thread-local soft-reference store.
     * If no instance exists or the previous one was collected, a new one is created.
     * 
     * @return A reusable BufferPool3 instance for the current thread.
     */
    public static BufferPool3 acquire()
    {
        SoftReference<BufferPool3> ref = softBuffers.get();
        BufferPool3 buffer;
        if (ref == null) {
            buffer = null;
        } else {
            // get() returns null once the collector clears the reference, and a new pool is
            // created to replace it.
            buffer = ref.get();
        }
        if (buffer == null) {
            buffer = new BufferPool3();
            if (tracker != null) {
                // With tracking on, the tracker creates the reference. Otherwise a plain
                // SoftReference is used.
                ref = tracker.wrap(buffer);
            } else {
                ref = new SoftReference<>(buffer);
            }
            softBuffers.set(ref);
        }
        return buffer;
    }
}
