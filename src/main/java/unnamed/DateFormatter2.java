/*
 * Turns epoch-millisecond timestamps and years into display strings, using date patterns from
 * CalendarFactory for the default or a given locale. formatRelative compares the timestamp's year
 * with the current one and picks the full-date pattern for the current year and the plain date
 * pattern otherwise. formatWithPrefix then wraps that result in localized string resources.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter2 {
    /**
     * The prefix wrapper is applied first, then at most one of the time or day wrappers.
     * isTimeComp wins when both flags are true, so isDayComp is then ignored.
     */
    public static String formatWithPrefix(Context context, long timestamp, boolean hasPrefix, boolean isTimeComp, boolean isDayComp) {
        String formattedDate = formatRelative(timestamp);
        if (hasPrefix) {
            formattedDate = String.format(context.getString(StringResourceIds.prefix_date), formattedDate);
        }
        if (isTimeComp) {
            return String.format(context.getString(StringResourceIds.date_with_time), formattedDate);
        }
        if (isDayComp) {
            return String.format(context.getString(StringResourceIds.date_with_day), formattedDate);
        }
        return formattedDate;
    }

    public static String formatRelative(long timestamp) {
        if (isSameYear(timestamp)) {
            return formatFullDateDefault(timestamp);
        }
        return formatDateDefault(timestamp);
    }

    public static String formatFullDateDefault(long timestamp) {
        return formatFullDate(timestamp, Locale.getDefault());
    }

    public static String formatDateDefault(long timestamp) {
        return formatDate(timestamp, Locale.getDefault());
    }

    public static String formatYear(Context context, int year) {
        // Only equality with the current calendar year matters, so a past year and a future year
        // both use the year_other resource.
        int currentYear = CalendarFactory.getCurrentDate().get(Calendar.YEAR);
        if (currentYear == year) {
            return String.format(context.getString(StringResourceIds.year_current), Integer.valueOf(year));
        }
        return String.format(context.getString(StringResourceIds.year_other), Integer.valueOf(year));
    }

    public static String formatDate(long timestamp, Locale locale) {
        return CalendarFactory.getDateFormat(locale).format(new Date(timestamp));
    }

    public static String formatFullDate(long timestamp, Locale locale) {
        return CalendarFactory.getFullDateFormat(locale).format(new Date(timestamp));
    }

    public static boolean isSameYear(long timestamp) {
        Calendar today = CalendarFactory.getCurrentDate();
        // The calendar from getTempDate is overwritten with the timestamp before its YEAR field is
        // compared with today's.
        Calendar cal = CalendarFactory.getTempDate();
        cal.setTimeInMillis(timestamp);
        return today.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    public static String formatShortDate(long timestamp) {
        return CalendarFactory.getShortDateFormat(Locale.getDefault()).format(new Date(timestamp));
    }
}
