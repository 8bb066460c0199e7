/*
 * Serializes work per task name: every NamedLock with the same name shares one ReentrantLock from
 * a static map, created on first request by LockFactory under its own monitor. An instance can
 * also carry a FileLock tracker, which withLock acquires after the in-process lock and releases
 * before unlocking, so the block runs holding both. Errors from acquiring the tracker go to the
 * handler, and errors from the block itself propagate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class NamedLock {

    public static final LockFactory companion;

    /**
     * Maps each name to its lock and is shared by all instances; getOrCreateLock reads and writes
     * it while synchronized on the companion.
     */
    public static final Map<String, ReentrantLock> lockMap;

    public final ReentrantLock lock;

    public final FileLock tracker;

    static {
        companion = new LockFactory(null);
        lockMap = new LinkedHashMap<>();
    }

    public NamedLock(String taskName, boolean enableTracking) {
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        this.lock = companion.getOrCreateLock(taskName);
        // Null unless tracking is enabled; then each instance gets its own FileLock for the name.
        this.tracker = enableTracking ? companion.newTracker(taskName) : null;
    }

    public static final Map<String, ReentrantLock> getLockMap() {
        return lockMap;
    }

    public final <T> T withLock(Initializer<? extends T> initializer, Function1<? super Throwable, Unit> consumer) {
        Intrinsics.checkNotNullParameter(initializer, "block");
        Intrinsics.checkNotNullParameter(consumer, "errorHandler");

        this.lock.lock();
        // Set once the tracker is acquired, separating setup failures from block failures.
        boolean prepared = false;
        try {
            FileLock fileLock = this.tracker;
            if (fileLock != null) {
                fileLock.acquire();
            }
            prepared = true;

            try {
                return initializer.invoke();
            } finally {
                FileLock tracker = this.tracker;
                if (tracker != null) {
                    tracker.release();
                }
            }
        } catch (Throwable error) {
            // Failures of the block itself propagate; only tracker acquisition errors go to the handler.
            if (prepared) {
                throw error;
            }

            consumer.invoke(error);
            // If the handler returns, this exception is thrown so the call still ends abnormally.
            throw new KotlinNothingValueException();
        } finally {
            // Runs on every path, after the tracker's own release.
            this.lock.unlock();
        }
    }

    public static final class LockFactory {
        public LockFactory() {
        }

        public LockFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ReentrantLock getOrCreateLock(String taskName) {
            // The lock map is a plain LinkedHashMap, so lookup and insert happen under this
            // monitor; the single companion instance makes this one global lock.
            synchronized (this) {
                Map<String, ReentrantLock> map = getLockMap();
                ReentrantLock lock = map.get(taskName);

                if (lock == null) {
                    lock = new ReentrantLock();
                    map.put(taskName, lock);
                }

                return lock;
            }
        }

        public final FileLock newTracker(String taskName) {
            return new FileLock(taskName);
        }
    }
}
