package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class TimeUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final long toMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // Calendar.MILLISECOND
        calendar.set(14, 0);
        // Month is 1-based here, so 3 means March; the default time zone applies.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }
}
