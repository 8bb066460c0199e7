/*
 * Holds a fixed timeout in milliseconds that defaults to 200, plus a mutable elapsed value that
 * starts at 0. The companion builds instances directly, or lazily through LazyFactory.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeoutConfig2 {

    public static final TimeoutFactory Companion = new TimeoutFactory(null);
    public final long timeoutMillis;

    /**
     * elapsed is only stored here and is not compared with the timeout.
     */
    public long elapsed;

    public TimeoutConfig2() {
        // Mask 1 makes the passed 0L ignored, so the no-argument constructor gets 200.
        this(0L, 1, null);
    }

    public TimeoutConfig2(long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 1 replaces the given timeout with 200.
        this((i & 1) != 0 ? 200L : j);
    }

    public TimeoutConfig2(long timeoutMills) {
        this.timeoutMillis = timeoutMills;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final long getElapsed() {
        return elapsed;
    }

    public final void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public static final class TimeoutFactory {
        public TimeoutFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public TimeoutFactory() {
        }

        public static TimeoutConfig2 of(long timeoutMills) {
            return new TimeoutConfig2(timeoutMills);
        }

        public static Lazy<TimeoutConfig2> createDeferredDefault(TimeoutFactory companion, long timeoutMillis, int mask, Object unused) {
            // Bit value 1 in the mask gives the same 200 ms default as the constructor.
            return companion.createDeferred((mask & 1) != 0 ? 200L : timeoutMillis);
        }

        public final Lazy<TimeoutConfig2> createDeferred(long timeoutMills) {
            ResultFunction fl = () -> of(timeoutMills);
            // LazyThreadSafetyMode.NONE does no locking, so the first read of the lazy value
            // should come from a single thread.
            return LazyFactory.create(LazyThreadSafetyMode.NONE, fl);
        }
    }

}
