/*
 * Durations travel as raw long values, and static methods do arithmetic, comparison, conversion
 * and text formatting on those values. The Duration object only wraps one raw value so it can
 * serve as a Comparable with equals, hashCode and toString. Small magnitudes keep nanosecond
 * precision, while larger ones are held in milliseconds. The millisecond extremes INFINITE and
 * NEG_INFINITE behave as infinities that plus, times and div carry through. Undefined results,
 * such as opposite infinities summed, infinity times zero or zero divided by zero, are reported
 * through ErrorsJVM.fail, and Companion.validate checks range and normalization when duration
 * assertions are enabled.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.time.DurationJvmKt;
import kotlin.time.DurationUnit;
import kotlin.text.StringsKt;

// The lowest bit of the raw value selects the storage unit: 0 for nanoseconds, 1 for milliseconds.
// The remaining bits hold the value in that unit.
public final class Duration implements Comparable {
    public static final Companion Companion = new Companion(null);
    /**
     * Raw 0 is a zero value with the nanosecond bit, which is why format can test for zero with
     * raw == 0.
     */
    public static final long ZERO = fromRaw(0L);
    public static final long INFINITE = DurationArithmetic.durationOfMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationArithmetic.durationOfMillis(-4611686018427387903L);
    public static final long UNDEFINED = fromRaw(9223372036854759646L);
    /**
     * Encoded value that every instance method passes to the static helpers; the wrapper adds no
     * other state.
     */
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Hashes the raw encoding, which matches equalsObject since that also compares raw values.
     */
    public static int hashCodeOf(long raw) {
        return Long.hashCode(raw);
    }

    public static final long plus(long raw, long other) {
        // Equal low bits mean both operands share a storage unit, so their stored values can be
        // added directly.
        if (((int) raw & 1) == ((int) other & 1)) {
            if (isInNanos(raw)) {
                // Each nanosecond value stays below 4611686018427000000 in magnitude (see
                // validate), so the sum stays under 9223372036854000000 and cannot overflow a long
                // before it is normalized.
                return DurationArithmetic.durationOfNanosNormalized(getValue(raw) + getValue(other));
            }
            long sum = DurationArithmetic.addMillis(getValue(raw), getValue(other));
            // addMillis returning this constant marks infinities of opposite sign being summed,
            // which is reported as undefined.
            if (sum != 9223372036854759646L) {
                if (sum != 4611686018427387903L && sum != -4611686018427387903L) {
                    return DurationArithmetic.durationOfMillisNormalized(sum);
                }
                // Infinite sums are encoded directly so they equal the exact constants that
                // isInfinite compares against.
                return DurationArithmetic.durationOfMillis(sum);
            }
            ErrorsJVM.fail("Summing infinite durations of different signs yields an undefined result.");
            return 0L;
        }
        if (isInMillis(raw)) {
            // addValuesMixedRanges takes the millisecond value first and the nanosecond value
            // second, so the arguments are swapped when raw is the nanosecond operand.
            return addValuesMixedRanges(raw, getValue(raw), getValue(other));
        }
        return addValuesMixedRanges(raw, getValue(other), getValue(raw));
    }

    public static final Duration box(long raw) {
        return new Duration(raw);
    }

    public static final long times(long raw, int scale) {
        // An infinite duration keeps its sign for a positive scale, flips through negate for a
        // negative scale, and is undefined for zero.
        if (isInfinite(raw)) {
            if (scale != 0) {
                if (scale > 0) {
                    return raw;
                }
                return negate(raw);
            }
            ErrorsJVM.fail("Multiplying infinite duration by zero yields an undefined result.");
            return 0L;
        }
        if (scale == 0) {
            return ZERO;
        }
        long value = getValue(raw);
        long factor = scale;
        // The product may overflow here; the checks below decide whether it can be used.
        long product = value * factor;
        if (isInNanos(raw)) {
            // With |value| at most 2147483647 and |scale| at most 2147483648, |product| is at most
            // 4611686016279904256, which stays inside the nanosecond range, so no overflow or
            // normalization check is needed.
            if (-2147483647L <= value && value < 2147483648L) {
                return DurationArithmetic.durationOfNanos(product);
            }
            // Dividing back to recover value shows that the multiplication did not overflow.
            if (product / factor == value) {
                return DurationArithmetic.durationOfNanosNormalized(product);
            }
            // On overflow the value is split into whole milliseconds and a nanosecond leftover,
            // and each part is scaled on its own to avoid the overflowing product.
            long millis = DurationArithmetic.nanosToMillis(value);
            long remainderNanos = value - DurationArithmetic.millisToNanos(millis);
            long millisProduct = millis * factor;
            long totalMillis = DurationArithmetic.nanosToMillis(remainderNanos * factor) + millisProduct;
            // The first test catches overflow of millis times factor. The second catches
            // wraparound when the scaled leftover is added, because a sign change between
            // millisProduct and totalMillis means the sum wrapped. Clamping to the infinite bounds
            // makes out-of-range results saturate to the infinity constants.
            if (millisProduct / factor == millis && (millisProduct ^ totalMillis) >= 0L) {
                return DurationArithmetic.durationOfMillis(RangeUtils.coerceIn(totalMillis, new LongInterval(-4611686018427387903L, 4611686018427387903L)));
            }
            // When even milliseconds overflow, the sign of the value times the sign of the scale
            // picks which infinity to return.
            if (MathUtils.signLong(value) * MathUtils.signInt(scale) > 0) {
                return INFINITE;
            }
            return NEG_INFINITE;
        }
        if (product / factor == value) {
            // A non-overflowing millisecond product past the finite range is clamped, so it
            // becomes exactly INFINITE or NEG_INFINITE.
            return DurationArithmetic.durationOfMillis(RangeUtils.coerceIn(product, new LongInterval(-4611686018427387903L, 4611686018427387903L)));
        }
        if (MathUtils.signLong(value) * MathUtils.signInt(scale) > 0) {
            return INFINITE;
        }
        return NEG_INFINITE;
    }

    public static final long getZero() {
        return ZERO;
    }

    public static int compare(long raw, long other) {
        long xor = raw ^ other;
        // A non-negative xor means the signs match, and an odd xor means the storage units differ.
        // Under the normalization validate checks, a millisecond value then has the larger
        // magnitude, so for positives the millisecond one is greater and for negatives it is
        // smaller. All other cases compare raw longs directly, since equal low bits keep the value
        // order.
        if (xor >= 0L && ((int) xor & 1) != 0) {
            int unitDifference = ((int) raw & 1) - ((int) other & 1);
            if (isNegative(raw)) {
                return -unitDifference;
            }
            return unitDifference;
        }
        return KotlinStubsKt.compare(raw, other);
    }

    public static long fromRaw(long raw) {
        return raw;
    }

    public static final boolean isFinite(long raw) {
        return !isInfinite(raw);
    }

    public static final double toDouble(long raw, DurationUnit unit) {
        // The infinities are caught first so they map to double infinities rather than being
        // converted as huge millisecond counts.
        if (raw == INFINITE) {
            return Double.POSITIVE_INFINITY;
        }
        if (raw == NEG_INFINITE) {
            return Double.NEGATIVE_INFINITY;
        }
        return DurationJvm.convertDurationUnitToDouble(getValue(raw), getStorageUnit(raw), unit);
    }

    public static final int getMinutesComponent(long raw) {
        if (isInfinite(raw)) {
            return 0;
        }
        // Whole minutes modulo 60; for example 3725 seconds gives 62 minutes and a component of 2.
        return (int) (getInWholeMinutes(raw) % 60L);
    }

    public static final long toLong(long raw, DurationUnit unit) {
        if (raw == INFINITE) {
            // Infinities saturate to the long extremes; finite values convert from their storage
            // unit into the requested unit.
            return Long.MAX_VALUE;
        }
        if (raw == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        return DurationJvm.convertDurationUnit(getValue(raw), getStorageUnit(raw), unit);
    }

    public static final boolean usesNanos(long raw) {
        return isInNanos(raw);
    }

    public static final int getNanosecondsComponent(long raw) {
        if (isInfinite(raw)) {
            return 0;
        }
        // Millisecond storage carries only whole milliseconds, so for example a stored 1234 ms
        // gives 234000000 ns. Nanosecond storage takes the remainder within the current second.
        return (int) (isInMillis(raw) ? DurationArithmetic.millisToNanos(getValue(raw) % 1000L) : getValue(raw) % 1000000000L);
    }

    public static String format(long raw) {
        if (raw == 0L) {
            return "0s";
        }
        if (raw == INFINITE) {
            return "Infinity";
        }
        if (raw == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean negative = isNegative(raw);
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        // Components are taken from the absolute value so each is non-negative, and the sign has
        // already been written.
        long absolute = getAbsoluteValue(raw);
        long days = getInWholeDays(absolute);
        int hours = getHoursComponent(absolute);
        int minutes = getMinutesComponent(absolute);
        int seconds = getSecondsComponent(absolute);
        int nanoseconds = getNanosecondsComponent(absolute);
        int parts = 0;
        boolean hasDays = days != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            parts = 1;
        }
        // An intermediate unit is written as zero when units on both sides are present, so the
        // parts stay contiguous. For example, 1 day and 30 seconds formats as "1d 0h 0m 30s".
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            int nextParts = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
            parts = nextParts;
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            int nextParts = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
            parts = nextParts;
        }
        if (hasSeconds) {
            int nextParts = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            // Only a duration under one second with no larger part switches to ms, us or ns.
            // Anything else shows the fraction in seconds with up to nine digits; for example
            // 1500000 ns becomes "1.5ms".
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFractional(raw, sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
                } else if (nanoseconds >= 1000) {
                    appendFractional(raw, sb, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
                } else {
                    sb.append(nanoseconds);
                    sb.append("ns");
                }
            } else {
                appendFractional(raw, sb, seconds, nanoseconds, 9, "s", false);
            }
            parts = nextParts;
        }
        // A negative result with several parts is wrapped after the sign, so minus 90 minutes
        // formats as "-(1h 30m)".
        if (negative && parts > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    public static final long div(long raw, int divisor) {
        // Division by zero gives the infinity matching the sign, and zero divided by zero is
        // reported as undefined.
        if (divisor == 0) {
            if (isPositive(raw)) {
                return INFINITE;
            }
            if (isNegative(raw)) {
                return NEG_INFINITE;
            }
            ErrorsJVM.fail("Dividing zero duration by zero yields an undefined result.");
            return 0L;
        }
        if (isInNanos(raw)) {
            // A nonzero integer divisor can only shrink the magnitude, so a nanosecond quotient
            // stays within range.
            return DurationArithmetic.durationOfNanos(getValue(raw) / divisor);
        }
        if (isInfinite(raw)) {
            // Dividing an infinity by a nonzero number keeps the infinity, with its sign flipped
            // when the divisor is negative.
            return times(raw, MathUtils.signInt(divisor));
        }
        long value = getValue(raw);
        long divisorValue = divisor;
        long quotient = value / divisorValue;
        // When the millisecond quotient fits the nanosecond range, the leftover milliseconds are
        // converted to nanoseconds and divided, restoring sub-millisecond precision. For example,
        // 5000000000000 ms divided by 3 gives 1666666666666 ms and 2 ms left over, so the result
        // is 1666666666666000000 plus 666666 ns.
        if (-4611686018426L <= quotient && quotient < 4611686018427L) {
            long remainderNanos = DurationArithmetic.millisToNanos(getValue(raw) - quotient * divisorValue) / divisorValue;
            return DurationArithmetic.durationOfNanos(DurationArithmetic.millisToNanos(quotient) + remainderNanos);
        }
        return DurationArithmetic.durationOfMillis(quotient);
    }

    public static final int getSecondsComponent(long raw) {
        if (isInfinite(raw)) {
            return 0;
        }
        return (int) (getInWholeSeconds(raw) % 60L);
    }

    public static final long getInfinite() {
        return INFINITE;
    }

    public static final long negate(long raw) {
        // Only the stored value changes sign and the unit bit is kept, so INFINITE and
        // NEG_INFINITE map exactly onto each other.
        return DurationArithmetic.durationOf(-getValue(raw), (int) raw & 1);
    }

    // Adds a millisecond value and a nanosecond value, keeping nanosecond precision when the result fits.
    public static final long addValuesMixedRanges(long raw, long thisMillis, long otherNanos) {
        // The nanosecond operand is split into whole milliseconds plus a nanosecond leftover, so
        // the millisecond sum can be formed with addMillis.
        long otherMillis = DurationArithmetic.nanosToMillis(otherNanos);
        long resultMillis = DurationArithmetic.addMillis(thisMillis, otherMillis);
        // If the millisecond sum fits the nanosecond range, the leftover is added back in
        // nanoseconds; otherwise the result stays in milliseconds and the leftover is dropped.
        if (-4611686018426L <= resultMillis && resultMillis < 4611686018427L) {
            long otherNanoRemainder = otherNanos - DurationArithmetic.millisToNanos(otherMillis);
            return DurationArithmetic.durationOfNanos(DurationArithmetic.millisToNanos(resultMillis) + otherNanoRemainder);
        }
        return DurationArithmetic.durationOfMillis(resultMillis);
    }

    public static final boolean isNegative(long raw) {
        // The arithmetic shift in getValue keeps the sign, so the sign of the raw value is the
        // sign of the duration.
        return raw < 0L;
    }

    public static final int getHoursComponent(long raw) {
        if (isInfinite(raw)) {
            return 0;
        }
        return (int) (getInWholeHours(raw) % 24L);
    }

    public static final boolean isPositive(long raw) {
        return raw > 0L;
    }

    public static final boolean isInMillis(long raw) {
        return ((int) raw & 1) == 1;
    }

    public static final long getInWholeDays(long raw) {
        return toLong(raw, DurationUnit.DAYS);
    }

    public static final long getNegInfinite() {
        return NEG_INFINITE;
    }

    public static final DurationUnit getStorageUnit(long raw) {
        if (isInNanos(raw)) {
            return DurationUnit.NANOSECONDS;
        }
        return DurationUnit.MILLISECONDS;
    }

    public static final long getValue(long raw) {
        // The arithmetic shift drops the unit bit and keeps the sign; for example raw 7 is 3 in
        // milliseconds.
        return raw >> 1;
    }

    public static final boolean isInNanos(long raw) {
        return ((int) raw & 1) == 0;
    }

    public static final long getInWholeHours(long raw) {
        return toLong(raw, DurationUnit.HOURS);
    }

    public static final long getInWholeMilliseconds(long raw) {
        // Finite millisecond storage is returned as is, skipping the unit conversion.
        if (isInMillis(raw) && isFinite(raw)) {
            return getValue(raw);
        }
        return toLong(raw, DurationUnit.MILLISECONDS);
    }

    public static final long getInWholeMinutes(long raw) {
        return toLong(raw, DurationUnit.MINUTES);
    }

    public static boolean equalsObject(long raw, Object other) {
        if (!(other instanceof Duration)) {
            return false;
        }
        // Compares raw encodings, including the unit bit.
        return raw == ((Duration) other).unbox();
    }

    public static final long getInWholeSeconds(long raw) {
        return toLong(raw, DurationUnit.SECONDS);
    }

    public static final long minus(long raw, long other) {
        return plus(raw, negate(other));
    }

    // Appends the whole part and, if present, the fraction without trailing zeros, followed by the unit.
    public static final void appendFractional(long raw, StringBuilder sb, int whole, int fractional, int fractionalSize, String unit, boolean isoZeroes) {
        sb.append(whole);
        if (fractional != 0) {
            sb.append('.');
            // Padding to fractionalSize keeps leading zeros, so 5000 ns of a second with size 9
            // becomes "000005000".
            CharSequence padded = StringsKt.padStart(String.valueOf(fractional), fractionalSize, '0');
            int length = padded.length();
            int lastNonZero = -1;
            // Scans backward for the last non-zero digit; because fractional is nonzero, one is
            // always found.
            int index = length - 1;
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (padded.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    index = previous;
                }
            }
            int significantDigits = lastNonZero + 1;
            // Fewer than three significant digits are cut exactly. Otherwise the cut is rounded up
            // to a multiple of three, so 123400000 with size 9 keeps "123400" and gives
            // "2.123400s" for 2 seconds.
            if (!isoZeroes && significantDigits < 3) {
                sb.append(padded, 0, significantDigits);
            } else {
                sb.append(padded, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        sb.append(unit);
    }

    public static final boolean rawEquals(long raw, long other) {
        return raw == other;
    }

    public static final boolean isInfinite(long raw) {
        // Exact comparison with the two constants, which is why the arithmetic builds infinities
        // to equal them exactly.
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    public static final long getStoredValue(long raw) {
        return getValue(raw);
    }

    public static final long getAbsoluteValue(long raw) {
        // Negative values go through negate, so an infinity maps to INFINITE.
        return isNegative(raw) ? negate(raw) : raw;
    }

    public int compareToRaw(long other) {
        return compare(rawValue, other);
    }

    @Override
    public int compareTo(Object other) {
        // Casts without checking, so a non-Duration argument throws ClassCastException.
        return compareToRaw(((Duration) other).unbox());
    }

    @Override
    public boolean equals(Object other) {
        return equalsObject(rawValue, other);
    }

    public final long unbox() {
        return rawValue;
    }

    @Override
    public int hashCode() {
        return hashCodeOf(rawValue);
    }

    @Override
    public String toString() {
        return format(rawValue);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getZero() {
            return Duration.getZero();
        }

        // Checks the raw value against the storage ranges when assertions are enabled.
        public final long validate(long raw) {
            long value = Duration.fromRaw(raw);
            if (DurationJvmKt.getDurationAssertionsEnabled()) {
                if (Duration.usesNanos(value)) {
                    long nanos = Duration.getStoredValue(value);
                    // Nanosecond storage must lie within plus or minus 4611686018426999999.
                    if (-4611686018426999999L > nanos || nanos >= 4611686018427000000L) {
                        throw new AssertionError(Duration.getStoredValue(value) + " ns is out of nanoseconds range");
                    }
                    return value;
                }
                long millis = Duration.getStoredValue(value);
                // Millisecond values at or beyond the infinite bound fail unless they are exactly
                // one of the two infinities.
                if (-4611686018427387903L >= millis || millis >= 4611686018427387903L) {
                    long boundMillis = Duration.getStoredValue(value);
                    if (boundMillis != 4611686018427387903L && boundMillis != -4611686018427387903L) {
                        throw new AssertionError(Duration.getStoredValue(value) + " ms is out of milliseconds range");
                    }
                }
                long checkedMillis = Duration.getStoredValue(value);
                // A finite millisecond value small enough for nanosecond storage is rejected as
                // denormalized; larger ones pass.
                if (-4611686018426L <= checkedMillis) {
                    if (checkedMillis < 4611686018427L) {
                        throw new AssertionError(Duration.getStoredValue(value) + " ms is denormalized");
                    }
                    return value;
                }
            }
            return value;
        }

        public final long getInfinite() {
            return Duration.getInfinite();
        }

        public final long getNegInfinite() {
            return Duration.getNegInfinite();
        }

        public Companion() {}
    }
}
