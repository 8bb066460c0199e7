/*
 * Monotonic time source measured from the moment this class is initialized. elapsedNanos subtracts
 * startNanos from System.nanoTime. The other methods wrap or combine nanosecond values through
 * Durations and TimeMarks.DurationFactory.
 */
package unnamed;

import kotlin.time.DurationUnit;

public final class MonotonicClock implements ResourceKeyProvider {
    public static final MonotonicClock INSTANCE = new MonotonicClock();
    /**
     * Captured once when the class loads. All readings are offsets from it, so they start near
     * zero and do not depend on wall-clock changes.
     */
    public static final long startNanos = System.nanoTime();

    @Override public Prioritized provideKey() { return TimeMarks.DurationFactory.markFrom(elapsed()); }

    /**
     * Subtracts an earlier reading from the current elapsed nanoseconds, both measured from
     * startNanos.
     */
    public final long elapsedSince(long marks) { return Durations.minus(this.elapsedNanos(), marks, DurationUnit.NANOSECONDS); }

    public final long elapsedNanos() { return System.nanoTime() - startNanos; }

    public final long plus(long marks, long duration) { return Durations.plus(marks, duration, DurationUnit.NANOSECONDS); }

    /**
     * Takes the nanosecond difference of the two readings and wraps it with ofNanos, as elapsed()
     * does for the current offset.
     */
    public final long diff(long finish, long finish2) { return TimeMarks.DurationFactory.ofNanos(Durations.difference(finish, DurationUnit.NANOSECONDS, finish2)); }

    @Override public String toString() { return "TimeSource(System.nanoTime())"; }

	public long elapsed() {
		return TimeMarks.DurationFactory.ofNanos(elapsedNanos());
	}      
}
