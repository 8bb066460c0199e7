/*
 * Subtracts and adds long values, treating Long.MAX_VALUE and Long.MIN_VALUE as positive and
 * negative infinity. minusSafe and minusInfinite send infinite operands to infiniteOf. minusRaw
 * handles finite ones with a fallback on overflow. plusSafe saturates on overflow and hands
 * durations whose converted value is infinite to plusLarge.
 */
package unnamed;

import kotlin.time.DurationUnit;

public final class DurationArithmeticKt {
  public static final long minusSafe(long value, long other, DurationUnit unit) {
    // (x - 1 | 1) equals Long.MAX_VALUE only for MAX_VALUE and MIN_VALUE, since MIN_VALUE - 1
    // wraps to MAX_VALUE.
    if ((other - 1L | 1L) == Long.MAX_VALUE) {
      // Equal infinities cancel to zero; otherwise the result is the infinity opposite to other,
      // whatever value is.
      if (value == other) {
        return Durations.Companion.getZero();
      }
      return Durations.negate(infiniteOf(other));
    }
    if ((value - 1L | 1L) == Long.MAX_VALUE) {
      return infiniteOf(value);
    }
    return minusRaw(value, other, unit);
  }

  public static final long checkInfinitySum(long value, long duration, long durationValue) {
    // Adding an infinite duration whose sign is opposite to an infinite value is rejected;
    // otherwise value is returned unchanged.
    if (Durations.isInfinite(duration) && (durationValue ^ value) < 0L) {
      Failures.fail("Summing infinities of different signs");
      value = 0L;
    }
    return value;
  }

  public static final long minusInfinite(long value, long other, DurationUnit unit) {
    if ((other - 1L | 1L) == Long.MAX_VALUE) {
      return Durations.negate(infiniteOf(other));
    }
    return minusRaw(value, other, unit);
  }

  public static final long minusRaw(long value, long other, DurationUnit unit) {
    long rawResult = value - other;
    // the subtraction overflowed
    if (((rawResult ^ value) & ~(rawResult ^ other)) < 0L) {
      DurationUnit millis = DurationUnit.MILLISECONDS;
      // For units finer than milliseconds, the difference is split into whole milliseconds plus a
      // remainder in unit, and each part is converted separately. Example: in nanoseconds,
      // unitsPerMilli is 1,000,000.
      if (unit.compareTo(millis) < 0) {
        long unitsPerMilli = UnitConversion.convertDurationUnit(1L, millis, unit);
        long millisDiff = value / unitsPerMilli - other / unitsPerMilli;
        long remainderDiff = value % unitsPerMilli - other % unitsPerMilli;
        Durations.Companion companion = Durations.Companion;
        return Durations.plus(DurationFactory.toDuration(millisDiff, millis), DurationFactory.toDuration(remainderDiff, unit));
      }
      // The overflowed result has the wrong sign, so negating its infinity gives the right one.
      return Durations.negate(infiniteOf(rawResult));
    }
    return DurationFactory.toDuration(rawResult, unit);
  }

  public static final long plusSafe(long value, DurationUnit unit, long duration) {
    long durationValue = Durations.toLong(duration, unit);
    // Long.MAX_VALUE and Long.MIN_VALUE stand for infinite values
    if ((value - 1L | 1L) == Long.MAX_VALUE) {
      return checkInfinitySum(value, duration, durationValue);
    }
    if ((durationValue - 1L | 1L) == Long.MAX_VALUE) {
      return plusLarge(value, unit, duration);
    }
    long sum = value + durationValue;
    // Both operands share a sign that the sum lacks, and the result saturates to that sign's
    // extreme.
    if (((value ^ sum) & (durationValue ^ sum)) < 0L) {
      if (value < 0L) {
        return Long.MIN_VALUE;
      }
      return Long.MAX_VALUE;
    }
    return sum;
  }

  // Adds a duration that is infinite in the given unit by adding its two halves.
  public static final long plusLarge(long value, DurationUnit unit, long duration) {
    long half = Durations.div(duration, 2);
    long halfValue = Durations.toLong(half, unit);
    // If even half is infinite in unit, that half's value is returned; otherwise the halves are
    // added in turn, each saturating.
    if ((halfValue - 1L | 1L) == Long.MAX_VALUE) {
      return halfValue;
    }
    return plusSafe(plusSafe(value, unit, half), unit, Durations.minus(duration, half));
  }

  public static final long infiniteOf(long value) {
    if (value < 0L) {
      return Durations.Companion.getNegativeInfinite();
    }
    return Durations.Companion.getInfinite();
  }
}
