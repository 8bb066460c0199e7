/*
 * Formats numbers as comma-grouped digits, optionally signed, and formats timestamps by pattern.
 * Each $default variant picks a default argument when bit 0 of its mask is set and then calls the
 * plain method.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

public final class NumberFormats {
    public static CharSequence formatGroupedDigits(final long origin, boolean unsigned) {
        long number = Math.abs(origin);

        final StringBuilder sb = new StringBuilder();
        // Digits are appended least significant first, with a comma before every third one, and
        // the buffer is then reversed. For 1234567 the buffer holds "765,432,1" and the result is
        // "1,234,567"; 0 yields "0".
        int i = 0;
        for (; ; ) {
            final long digit = number % 10;
            if (i != 0 && i % 3 == 0)
                sb.append(",");
            sb.append(digit);
            number /= 10;
            if (number == 0)
                break;
            i++;
        }
        // The sign is appended before the reversal so that it ends up in front; the unsigned flag
        // suppresses it.
        if (!unsigned && origin < 0)
            sb.append("-");
        return sb.reverse();
    }

    // Bit 0 of the mask selects the default for the unsigned flag.
    public static CharSequence formatGroupedDigits$default(final long number, final boolean unsigned, final int mask, final Object handler) {
        return formatGroupedDigits(number, (mask & 1) != 0 ? false : unsigned);
    }

    public static CharSequence formatSigned(final long number, final String separator) {
        requireNonNull(separator);
        final CharSequence body = NumberFormats.formatGroupedDigits(number, true);

        // Reuses the StringBuilder returned by formatGroupedDigits and inserts the separator, then
        // the sign, at index 0. For example, -1234 with " " gives "- 1,234" and 0 gives "+ 0".
        var builder = body instanceof StringBuilder ? (StringBuilder) body : new StringBuilder(body);
        builder.insert(0, separator);

        if (number >= 0) {
            builder.insert(0, "+");
        } else {
            builder.insert(0, "-");
        }
        return builder;
    }

    // Bit 0 of the mask selects the default separator.
    public static CharSequence formatSigned$default(final long number, final String separator, final int mask, final Object handler) {
        return formatSigned(number, (mask & 1) != 0 ? " " : separator);
    }

    public static String formatDate(final long timestamp, final String pattern) {
        requireNonNull(pattern);
        return SettingsKt.getSettingsProvider(null).format(pattern, timestamp);
    }

    // Bit 0 of the mask selects the default pattern.
    public static String formatDate$default(final long timestamp, final String pattern, final int mask, final Object handler) {
        return formatDate(timestamp, (mask & 1) != 0 ? "yyyy-MM-dd HH:mm" : pattern);
    }
}
