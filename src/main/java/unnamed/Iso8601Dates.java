package unnamed;

import java.text.ParsePosition;
import java.util.Date;

public final class Iso8601Dates {
    public static final String format(Date date) {
        String format = DateFormats.format(date, true);
        return format;
    }

    public static final Date parse(String text) {
        // Each call parses from the start of text with a fresh position.
        return DateFormats.parse(text, new ParsePosition(0));
    }
}
