/*
 * Formats timestamps with date or date-time patterns built from the DateMode and DateConcatMode
 * read from MmkvConfigStore. It returns an empty string when the flag for the given DatePlace is
 * off. Built patterns are kept in static fields shared by all callers, and the date-time pattern
 * is built on top of the date pattern. formatRelativeTime can replace the date with a label for a
 * day offset of -1, 0 or 1.
 */
package unnamed;

public final class RelativeTimeFormatKt {
    
    public static DateMode cachedDatePref;
    public static DateConcatMode cachedTimePref;
    public static String cachedPattern;
    public static String cachedResult;

    public static final String getDatePattern(DateMode datePreference, DateConcatMode timePreference) {
        // Returns cachedResult when both preferences equal the cached ones and a result exists.
        // Otherwise it localizes the DateMode skeleton through the DateConcatMode and stores that
        // in cachedResult.
        return (datePreference == cachedDatePref && timePreference == cachedTimePref && cachedResult != null) ? cachedResult : (cachedResult = timePreference.localize(datePreference.getSkeleton()));
    }

    public static final String getDateTimePattern(DateMode datePreference, DateConcatMode timePreference) {
        // Appends " HH:mm" to the date pattern, so a date pattern P becomes "P HH:mm", stored in
        // cachedPattern.
        return (datePreference == cachedDatePref && timePreference == cachedTimePref && cachedPattern != null) ? cachedPattern : (cachedPattern = getDatePattern(datePreference, timePreference) + " HH:mm");
    }

    public static final String getPattern(boolean withTime) {
        // Both preferences are read again on every call, and withTime picks the date-time pattern.
        DateMode defaultDatePref = MmkvConfigStore.getThrowValue().getDateMode();
        DateConcatMode defaultTimePref = MmkvConfigStore.getThrowValue().getDateConcatMode();
        return withTime ? getDateTimePattern(defaultDatePref, defaultTimePref) : getDatePattern(defaultDatePref, defaultTimePref);
    }

    public static final String formatDate(long timestamp, DatePlace item) {
        if (!MmkvConfigStore.getThrowValue().isFlagEnabledFor(item)) {
            return "";
        }
        // Formats through NumberFormats.formatDate, while formatRelativeTime uses the shared
        // DateTimeLocationHolder formatter.
        return NumberFormats.formatDate(timestamp, getPattern(false));
    }

    public static final String formatDateTime(long timestamp, DatePlace item) {
        if (!MmkvConfigStore.getThrowValue().isFlagEnabledFor(item)) {
            return "";
        }
        return NumberFormats.formatDate(timestamp, getPattern(true));
    }

    public static String formatRelativeTimeDefault(long timestamp, DatePlace item, boolean isFullDate, boolean hideDatePrefix, int mask, Object obj) {
        // Bit 2 of mask resets isFullDate and bit 4 resets hideDatePrefix to false. For example,
        // mask 6 clears both, whatever values were passed.
        if ((mask & 2) != 0) {
            isFullDate = false;
        }
        if ((mask & 4) != 0) {
            hideDatePrefix = false;
        }
        return formatRelativeTime(timestamp, item, isFullDate, hideDatePrefix);
    }

    public static final String formatRelativeTime(long timestamp, DatePlace item, boolean isFullDate, boolean hideDatePrefix) {
        if (!MmkvConfigStore.getThrowValue().isFlagEnabledFor(item)) {
            return "";
        }
        if (MmkvConfigStore.getThrowValue().getRelativelyDateFormat()) {
            long now = System.currentTimeMillis();
            DateTimeLocationHolder dateTimeHolder = DateTimeLocationHolder.SHARED;
            String dayLabel = null;
            // The number of days from now to timestamp. Only -1, 0 and 1 get a label.
            long dayOffset = dateTimeHolder.provide().getRules().daysBetween(now, timestamp);
            if (dayOffset == 0) {
                dayLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.relativeDayZero);
            } else if (dayOffset == -1) {
                dayLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.relativeDayMinusOne);
            } else if (dayOffset == 1) {
                dayLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.relativeDayPlusOne);
            }
            // An empty or missing label falls through to the pattern below.
            if (!(dayLabel == null || dayLabel.length() == 0)) {
                String time = dateTimeHolder.provide().getFormatter().format("HH:mm", timestamp);
                // hideDatePrefix drops the label only for offset 0, giving "09:30" instead of the
                // label followed by " 09:30".
                return (dayOffset != 0 || !hideDatePrefix) ? dayLabel + " " + time : time;
            }
        }
        // isFullDate true uses the date-time pattern, so the time is included.
        String pattern = getPattern(isFullDate);
        return DateTimeLocationHolder.SHARED.provide().getFormatter().format(pattern, timestamp);
    }

}
