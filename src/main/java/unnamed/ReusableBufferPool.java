/*
 * Gives each thread its own BufferPool2 through a thread-local SoftReference, so the garbage
 * collector may reclaim the pool under memory pressure and acquireBuffer then builds a fresh one.
 * When a system property turns tracking on, new pools are registered with a BufferTracker, which
 * supplies the reference.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class ReusableBufferPool {
    public static final BufferTracker bufferTracker;
    public static final ThreadLocal<SoftReference<BufferPool2>> bufferHolder;

    public static BufferPool2 acquireBuffer() {
        BufferPool2 buffer1;
        ThreadLocal<SoftReference<BufferPool2>> threadLocal = bufferHolder;
        SoftReference<BufferPool2> softReference = threadLocal.get();
        if (softReference == null) {
            buffer1 = null;
        } else {
            buffer1 = softReference.get();
        }
        // Covers both the first call on a thread and a pool already cleared by the collector.
        if (buffer1 == null) {
            BufferPool2 bufferPool2 = new BufferPool2();
            BufferTracker tracker = bufferTracker;
            if (tracker != null) {
                softReference = tracker.track(bufferPool2);
            } else {
                softReference = new SoftReference<>(bufferPool2);
            }
            threadLocal.set(softReference);
            buffer1 = bufferPool2;
        }

        return buffer1;
    }

    static {
        boolean aBoolean = false;
        // If reading the property throws SecurityException, aBoolean stays false and tracking
        // remains off.
        try {
            aBoolean = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"));
        } catch (SecurityException e) {
        }
        bufferTracker = aBoolean ? BufferTracker.create() : null;
        bufferHolder = new ThreadLocal<>();
    }
}
