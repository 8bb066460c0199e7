/*
 * Formats a millisecond timestamp, which may be null, into a string using the given pattern.
 */
package unnamed;

public interface TimestampFormatter {
    String format(String pattern, Long timestampMs);
}
