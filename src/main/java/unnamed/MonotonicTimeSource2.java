/*
 * Supplies time marks taken from the shared MonotonicClock instance. markNow reads the clock and
 * wraps the raw long in a ValueTimeMark. Elapsed time, differences and shifted readings are all
 * worked out by handing readings back to that same clock, so a mark only has meaning against it.
 * Each instance method of ValueTimeMark calls a static helper, passing its own reading as the
 * first argument.
 */
package unnamed;

/**
 * Time source whose marks hold readings of {@link MonotonicClock}.
 */
public final class MonotonicTimeSource2 implements ResultProvider {
  /** The single shared instance. */
  public static final MonotonicTimeSource2 INSTANCE = new MonotonicTimeSource2();

  @Override
  public TimeMark markNow() {
    // Each call allocates a new mark, so two marks from the same reading are equal but not
    // identical.
    return ValueTimeMark.of(read());
  }

  public long read() {
    return MonotonicClock.INSTANCE.read();
  }

  @Override
  public String toString() {
    return MonotonicClock.INSTANCE.toString();
  }

  /**
   * {@link TimeMark} holding a raw reading of {@link MonotonicClock}.
   */
  public static final class ValueTimeMark implements TimeMark {
    /**
     * Raw clock reading of this mark.
     */
    public final long reading;

    /**
     * Creates a time mark at the given reading.
     */
    public ValueTimeMark(long reading) {
      this.reading = reading;
    }

    @Override
    public boolean equals(Object other) {
      // Equality looks only at the reading, so marks with the same reading are equal even if
      // created apart.
      return isEqual(reading, other);
    }

    @Override
    public int hashCode() {
      // Hashes the same reading that equals compares, keeping equal marks in the same hash bucket.
      return Long.hashCode(reading);
    }

    @Override
    public long minus(TimeMark other) {
      return minusTimeMark(reading, other);
    }

    @Override
    public long elapsedNow() {
      // The clock works out the time elapsed since this reading; the mark itself keeps no start
      // time.
      return unitsToNanos(reading);
    }

    @Override
    public String toString() {
      return describe(reading);
    }

    @Override
    public int compareTo(TimeMark t) {
      // Ordering is left to the shared comparator on TimeMark rather than to a direct comparison
      // of readings.
      return TimeMark.TimeMarkComparator.compare(this, t);
    }

    public final long getReading() {
      return reading;
    }

    /**
     * Returns the reading moved by the given duration.
     */
    public static long plus(long reading, long duration) {
      return MonotonicClock.INSTANCE.adjustReading(reading, duration);
    }

    public static long unitsToNanos(long reading) {
      return MonotonicClock.INSTANCE.elapsedFrom(reading);
    }

    public static long minusTimeMark(long reading, TimeMark mark) {
      // Only another ValueTimeMark can be subtracted; its reading is diffed through the clock, so
      // the result is in whatever units differenceBetween returns.
      if (mark instanceof ValueTimeMark) {
        return diff(reading, ((ValueTimeMark) mark).getReading());
      }
      // Any other mark type goes to Failures.illegalArgument, with a message that names both
      // marks.
      Failures.illegalArgument("Subtracting or comparing time marks from different time sources is not possible: ",
          describe(reading), " and ", mark);
      return 0L;
    }

    public static boolean isInfinite(long reading) {
      return !Duration.isNegative(unitsToNanos(reading));
    }

    public static final long diff(long reading, long otherReading) {
      return MonotonicClock.INSTANCE.differenceBetween(reading, otherReading);
    }

    public static String describe(long reading) {
      return "ValueTimeMark(reading=" + reading + ")";
    }

    public static boolean isEqual(long reading, Object other) {
      if (!(other instanceof ValueTimeMark)) {
        return false;
      }
      // Equal only when other is a ValueTimeMark with the identical reading; null gives false
      // through the instanceof check.
      return reading == ((ValueTimeMark) other).getReading();
    }

    public static int hashCodeOf(long reading) {
      return Long.hashCode(reading);
    }

    public static long rawReading(long reading) {
      return reading;
    }

    public static final ValueTimeMark of(long reading) {
      return new ValueTimeMark(reading);
    }
  }
}
