package unnamed;

public interface TimestampFormatter {
    String format2(String pattern, Long timestampMs);
}
