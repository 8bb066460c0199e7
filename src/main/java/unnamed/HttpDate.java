package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Parses and formats HTTP date strings. Each field is accumulated into its int, so prepare() must
 * zero the fields before a string is reused.
 */
public class HttpDate extends CharScanner {
    public static final String[] SHORT_WEEKDAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    public static final String[] WEEKDAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
    public int weekday;
    public int dayOfMonth;
    public int month;
    public int year;
    public int hour;
    public int minute;
    public int second;

    public HttpDate() {
        prepare();
    }

    /**
     * Resets the cursor and every field. The digit parsers add onto the existing values, so
     * without this a second parse would mix in the previous date.
     */
    @Override
    public void prepare() {
        position = 0;
        second = 0;
        minute = 0;
        hour = 0;
        weekday = 0;
        dayOfMonth = 0;
        year = 0;
        month = 0;
    }

    /**
     * The fourth character picks the layout. A comma means a short weekday ("Sun, 06 Nov 1994
     * 08:49:37 GMT"). A space means the asctime form ("Sun Nov  6 08:49:37 1994"). Anything else
     * is read as the long-weekday dash form ("Sunday, 06-Nov-94 08:49:37 GMT"). Input shorter than
     * four characters leaves all fields at zero.
     */
    @Override
    public void onReady() {
        if (buffer.length < 4)
            return;

        var caret = buffer[3];
        if (caret == ',')
            parseCommaFormat();
        else if (caret == ' ')
            parseAscTime();
        else
            parseDashFormat();
    }

    @Override
    public String toString() {
        var builder = new StringBuilder(30);
        appendDate(builder);
        appendTime(builder);
        appendZone(builder);
        return builder.toString();
    }

    /**
     * Writes "Sun, 06 Nov 1994 " with a trailing space so appendTime can follow directly. weekday
     * must be 0..6 and month 0..11 because they index the arrays.
     */
    public final void appendDate(StringBuilder builder) {
        builder.append(SHORT_WEEKDAYS[weekday]).append(", ");
        if (dayOfMonth <= 9) {
            builder.append('0');
        }
        builder.append(dayOfMonth).append(' ');
        builder.append(MONTHS[month]).append(' ');
        builder.append(year).append(' ');
    }

    /**
     * Zero-pads each field to two digits, so 8:5:7 is written as "08:05:07 ".
     */
    public final void appendTime(StringBuilder builder) {
        if (hour <= 9) {
            builder.append('0');
        }
        builder.append(hour).append(':');
        if (minute <= 9) {
            builder.append('0');
        }
        builder.append(minute).append(':');
        if (second <= 9) {
            builder.append('0');
        }
        builder.append(second).append(' ');
    }

    public final void appendZone(StringBuilder builder) {
        builder.append("GMT");
    }

    public final void parseCommaFormat() {
        parseWeekday();
        position += 2;
        parseDateWithFourDigitYear();
        position++;
        parseTime();
    }

    public final void parseDashFormat() {
        parseLongWeekday();
        position += 2;
        parseDateWithTwoDigitYear();
        position++;
        parseTime();
    }

    public final void parseAscTime() {
        parseWeekday();
        position++;
        parseMonthThenDay();
        position++;
        parseTime();
        position++;
        parseYear();
    }

    /**
     * Matching ignores case. When no name matches, weekday keeps its prior value, which is 0 after
     * prepare().
     */
    public final void parseWeekday() {
        for (int i = 0; i < SHORT_WEEKDAYS.length; i++) {
            if (startsWithIgnoreCase(SHORT_WEEKDAYS[i])) {
                weekday = i;
                return;
            }
        }
    }

    /**
     * Tries long names in the same order as SHORT_WEEKDAYS, so both forms give the same index.
     */
    public final void parseLongWeekday() {
        for (int i = 0; i < SHORT_WEEKDAYS.length; i++) {
            if (startsWithIgnoreCase(WEEKDAYS[i])) {
                weekday = i;
                return;
            }
        }
    }

    public final void parseDateWithTwoDigitYear() {
        parseDayOfMonth();
        position++;
        parseMonth();
        position++;
        parseShortYear();
    }

    public final void parseMonthThenDay() {
        parseMonth();
        position++;
        parseDayOfMonth();
    }

    public final void parseDateWithFourDigitYear() {
        parseDayOfMonth();
        position++;
        parseMonth();
        position++;
        parseYear();
    }

    /**
     * Allows one leading space, because asctime pads single-digit days ("Nov  6").
     */
    public final void parseDayOfMonth() {
        if (isWhitespace(buffer[position])) {
            position++;
        }

        while (position < limit && isDigit(buffer[position])) {
            dayOfMonth = dayOfMonth * 10 + buffer[position++] - '0';
        }
    }

    public final void parseMonth() {
        for (int i = 0; i < MONTHS.length; i++) {
            if (startsWithIgnoreCase(MONTHS[i])) {
                month = i;
                return;
            }
        }
    }

    /**
     * Reads a two-digit year as the latest matching year no more than 50 years ahead, so "94"
     * becomes 1994.
     */
    public final void parseShortYear() {
        int year = 0;
        while (position < limit && isDigit(buffer[position])) {
            year = year * 10 + buffer[position++] - '0';
        }
        int now = Calendar.getInstance(GMT_ZONE).get(Calendar.YEAR);
        int full = now - now % 100 + year;
        this.year = full > now + 50 ? full - 100 : full;
    }

    /**
     * Adds onto year instead of resetting it, so this relies on prepare() having zeroed the field.
     * Each digit loop stops at limit or at the first non-digit.
     */
    public final void parseYear() {
        while (position < limit && isDigit(buffer[position])) {
            year = year * 10 + buffer[position++] - '0';
        }
    }

    public final void parseTime() {
        parseHour();
        position++;
        parseMinute();
        position++;
        parseSecond();
    }

    public final void parseHour() {
        while (position < limit && isDigit(buffer[position])) {
            hour = hour * 10 + buffer[position++] - '0';
        }
    }

    public final void parseMinute() {
        while (position < limit && isDigit(buffer[position])) {
            minute = minute * 10 + buffer[position++] - '0';
        }
    }

    public final void parseSecond() {
        while (position < limit && isDigit(buffer[position])) {
            second = second * 10 + buffer[position++] - '0';
        }
    }
}
