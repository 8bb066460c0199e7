/*
 * Loads a SessionState for a timed span. It lazily creates a BufferPool and takes an allocation
 * from it. It then stamps the chosen child with settings built from the tag, the span's times and
 * the source thread's timestamp and depth.
 */
package unnamed;

import android.os.SystemClock;

public class TimedLoader
    extends BaseLoader {
    public final long endTime;

    public final long startTime;
    public final ThreadState sourceFile;
    public final String tagName;

    public TimedLoader(long startTime, long endTime, String tagName, ThreadState sourceFile) {
        super(sourceFile.monitor, IdGenerator.nextId());
        this.startTime = startTime;
        this.endTime = endTime;
        this.tagName = tagName;

        this.sourceFile = sourceFile;
    }

    @Override
    public SessionState load() {
        if (disposer == null) {
            // Create the pool once, guarded by the shared lock
            BufferPool tempPool = this.pool;
            // The check is repeated under lock so that concurrent first calls build a single pool.
            if (tempPool == null) {
                synchronized (lock) {
                    // Double-check pattern
                    tempPool = this.pool;
                    if (tempPool == null) {
                        tempPool = new BufferPool(parent.threadPool);
                        this.pool = tempPool;
                    }
                }
            }
            disposer = tempPool.allocate();
        }

        SessionState result;
        // When the pool gives no allocation, parent.monitor.allocate() is called and load returns
        // null.
        if (disposer == null) {
            parent.monitor.allocate();
            result = null;
        } else {
            result = disposer.children[disposer.remaining];
        }


        if (result != null) {
            result.settings = new Settings3(tagName, timestamp, sourceFile.timestamp, 2,
                    sourceFile.getDepth(),
                    endTime);
            // endTime comes from elapsedRealtimeNanos, which counts from boot and includes deep
            // sleep.
            result.endTime = SystemClock.elapsedRealtimeNanos();
        }

        return result;
    }

    @Override
    public void reset() {
        super.reset();
    }

    public final long getStartTime() {
        return startTime;
    }
}
