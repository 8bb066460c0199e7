/*
 * Formats timestamps with a locale-specific date pattern, optionally with " HH:mm" added, or in a
 * relative form of a today, yesterday or tomorrow label plus the time. Locale, pattern generator
 * and feature checks come from MmkvConfigStore.getThrowValue() on each call. Generated patterns
 * are kept in static fields and reused only when locale and generator are the same objects as
 * cachedLocale and cachedPatternGenerator. formatDate, formatDateTime and formatRelative each
 * return an empty string for an unsupported FormatStyle.
 */
package unnamed;

public final class TimeFormatter {
    public static SessionRequest cachedLocale;
    public static SessionData cachedPatternGenerator;

    public static String cachedDatePattern;
    public static String cachedDateTimePattern;

    // Default-argument form: bits 2 and 4 of the mask reset withTime and omitToday to false
    public static String formatRelative$default(long utcStartOfDay, FormatStyle style, boolean withTime, boolean omitToday, int mask, Object marker) {
        return formatRelative(utcStartOfDay, style, (mask & 2) != 0 ? false : withTime, (mask & 4) != 0 ? false : omitToday);
    }

    public static final String buildPattern(SessionRequest locale, SessionData patternGenerator) {
        String pattern = cachedDatePattern;
        // The comparison is by reference, not equals, and a null stored pattern always forces
        // regeneration.
        if (locale == cachedLocale && patternGenerator == cachedPatternGenerator && pattern != null) {
            return pattern;
        }
        return (cachedDatePattern = patternGenerator.generatePattern(locale.getLocaleTag()));
    }

    public static final String buildDateTimePattern(SessionRequest locale, SessionData patternGenerator) {
        String pattern = cachedDateTimePattern;
        if (locale == cachedLocale && patternGenerator == cachedPatternGenerator && pattern != null) {
            return pattern;
        }
        // The date-time pattern is the date pattern followed by " HH:mm", so a pattern P becomes
        // "P HH:mm". Calling buildPattern here can also overwrite cachedDatePattern.
        cachedDateTimePattern = buildPattern(locale, patternGenerator) + " HH:mm";
        return cachedDateTimePattern;
    }

    public static final String formatDate(long utc, FormatStyle style) {
        if (!MmkvConfigStore.getThrowValue().supports(style)) {
            return "";
        }
        return FormatKt.formatDate(utc, getPattern(false));
    }

    public static final String formatDateTime(long utc, FormatStyle style) {
        if (!MmkvConfigStore.getThrowValue().supports(style)) {
            return "";
        }
        return FormatKt.formatDate(utc, getPattern(true));
    }

    public static final String getPattern(boolean withTime) {
        String datePattern;
        SessionRequest locale = MmkvConfigStore.getThrowValue().getDefaultLocale();
        SessionData patternGenerator = MmkvConfigStore.getThrowValue().getPatternGenerator();
        if (withTime) {
            datePattern = buildDateTimePattern(locale, patternGenerator);
        } else {
            datePattern = buildPattern(locale, patternGenerator);
        }
        return datePattern;
    }

    public static final String formatRelative(long utcStartOfDay, FormatStyle style, boolean withTime, boolean omitToday) {
        String datePattern;
        if (!MmkvConfigStore.getThrowValue().supports(style)) {
            return "";
        }
        // The relative form is tried only when enabled; otherwise, or when no label applies, the
        // absolute pattern below is used.
        if (MmkvConfigStore.getThrowValue().isRelativeEnabled()) {
            long todayDate = System.currentTimeMillis();
            Clock4 clock = Clock4.instance;
            // A difference of 0 selects the today label, -1 yesterday and 1 tomorrow; any other
            // value leaves the label null and falls through.
            long diff = clock.getContext().getDayCalendar().dayDiff(todayDate, utcStartOfDay);
            String datePattern2 = null;
            if (diff == 0) {
                datePattern2 = AppContext2.getInstance().getString(ResourceIds10.TODAY);
            } else if (diff == -1) {
                datePattern2 = AppContext2.getInstance().getString(ResourceIds10.YESTERDAY);
            } else if (diff == 1) {
                datePattern2 = AppContext2.getInstance().getString(ResourceIds10.TOMORROW);
            }
            // A missing or empty label string also falls back to the absolute format.
            if (datePattern2 != null && datePattern2.length() != 0) {
                String timePattern = "HH:mm";
                String timeStr = clock.getContext().getFormatter().format(timePattern, utcStartOfDay);
                // With omitToday, a time for today shows only the time, such as "14:05"; otherwise
                // the label and the time are joined by a single space.
                return (diff == 0 && omitToday) ? timeStr : datePattern2 + ' ' + timeStr;
            }
        }
        // The same choice as getPattern: withTime picks the pattern with the appended time.
        if (withTime) {
            datePattern = buildDateTimePattern(MmkvConfigStore.getThrowValue().getDefaultLocale(), MmkvConfigStore.getThrowValue().getPatternGenerator());
        } else {
            datePattern = buildPattern(MmkvConfigStore.getThrowValue().getDefaultLocale(), MmkvConfigStore.getThrowValue().getPatternGenerator());
        }
        String pattern = datePattern;
        return Clock4.instance.getContext().getFormatter().format(pattern, utcStartOfDay);
    }
}
