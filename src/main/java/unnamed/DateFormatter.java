/*
 * Formats millisecond timestamps as dates through the locale-specific formats in DateFormats.
 * Timestamps in the current year get the short format and others the full one. Localized string
 * resources add a year label or a prefix, suffix or brackets around the result.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDefault(long timestamp) {
        return formatDateWith(timestamp, Locale.getDefault());
    }

    public static String formatVerbose(long timestamp) {
        return formatFull(timestamp, Locale.getDefault());
    }

    public static String formatDateWith(long timestamp, Locale locale) {
        return DateFormats.getShortFormat(locale).format(new Date(timestamp));
    }

    public static String formatFull(long timestamp, Locale locale) {
        return DateFormats.getFullFormat(locale).format(new Date(timestamp));
    }

    /**
     * The choice depends on the current clock. A timestamp from this year uses formatDefault, and
     * one from any other year uses formatVerbose.
     */
    public static String formatVerboseRelative(long timestamp) {
        if (isSameYear(timestamp)) {
            return formatDefault(timestamp);
        } else {
            return formatVerbose(timestamp);
        }
    }

    /**
     * Only the YEAR fields are compared, so the last millisecond of one year and the first of the
     * next count as different years.
     */
    public static boolean isSameYear(long timestamp) {
        Calendar calNow = DateFormats.getNowCalendar();
        Calendar calToDate = DateFormats.getTargetCalendar();
        calToDate.setTimeInMillis(timestamp);

        return calNow.get(Calendar.YEAR) == calToDate.get(Calendar.YEAR);
    }


    /**
     * Both branches pass the year as the format argument and differ only in the resource string
     * chosen.
     */
    public static String formatYearLabel(Context context, int year) {
        int currentYear = DateFormats.getNowCalendar().get(Calendar.YEAR);
        if (currentYear == year) {
            return String.format(context.getString(DateStringIds.resIdThisYear), year);
        } else {
            return String.format(context.getString(DateStringIds.resIdOtherYear), year);
        }
    }

    /**
     * The prefix is applied first and is kept. The suffix then returns at once, so brackets are
     * applied only when hasSuffix is false. With all three flags true, the output is prefix then
     * suffix, with no brackets.
     */
    public static String formatWithPrefix(Context context, long timestamp, boolean hasPrefix, boolean hasSuffix, boolean hasBrackets) {
        String result = formatVerboseRelative(timestamp);
        if(hasPrefix){
            result = String.format(context.getString(DateStringIds.resIdWithPrefix),result);
        }
        if(hasSuffix){
            return String.format(context.getString(DateStringIds.resIdWithSuffix),result);
        }
        if(hasBrackets){
            return String.format(context.getString(DateStringIds.resIdWithBrackets),result);
        }
        return result;
    }

    public static String formatShortDate(long timestamp) {
        return DateFormats.getDateFormat(Locale.getDefault()).format(new Date(timestamp));
    }

}
