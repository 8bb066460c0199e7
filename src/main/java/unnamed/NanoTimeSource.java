/*
 * Monotonic time source whose readings are System.nanoTime offsets from the value taken when the
 * class initialises. The readings are wrapped as time marks through TimeMarkValue.
 */
package unnamed;

import kotlin.time.DurationUnit;

public final class NanoTimeSource implements ResultProvider {
   public static final NanoTimeSource INSTANCE = new NanoTimeSource();
   public static final long zeroNanos = System.nanoTime();

   public final long plusNanos(long nanos) {
      return DurationArithmeticKt.minusInfinite(this.nowNanos(), nanos, DurationUnit.NANOSECONDS);
   }

   public long elapsedNanos() {
      return TimeMarkValue.Companion.create(this.nowNanos());
   }

   @Override
   public ComparableMark markNow() {
      return TimeMarkValue.Companion.box(this.elapsedNanos());
   }

   public final long nowNanos() {
      // Subtracting zeroNanos keeps readings near zero at start. As with nanoTime itself, only the
      // differences between readings carry meaning.
      return System.nanoTime() - zeroNanos;
   }

   /**
    * Adds the duration to the reading through plusSafe, then wraps the sum as a mark.
    */
   public final long plusNanosToMark(long reading, long duration) {
      return TimeMarkValue.Companion.create(DurationArithmeticKt.plusSafe(reading, DurationUnit.NANOSECONDS, duration));
   }

   @Override
   public String toString() {
      return "TimeSource(System.nanoTime())";
   }

   public final long minusNanos(long reading, long other) {
      return DurationArithmeticKt.minusSafe(reading, other, DurationUnit.NANOSECONDS);
   }
}
