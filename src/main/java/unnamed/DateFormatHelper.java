/*
 * Parses and formats timestamps using the locale and zone from a DateTimeLocation, and renders
 * durations as short text. Parsing and the main format path share java.time formatters held in a
 * ConcurrentHashMap keyed by pattern. The lazy field builds that map on the first getCache call,
 * and getFormatter fills it. parseMillis tries the ISO pattern, then the space-separated one, each
 * through parseToMillis and parseLocalDateTime. format falls back to a fresh SimpleDateFormat when
 * the java.time path throws.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class DateFormatHelper implements TimestampFormatter {
    public final DateTimeLocation context;
    /**
     * Holds the pattern-to-formatter map; LazyThreadSafetyMode.NONE means building it takes no
     * lock.
     */
    public final kotlin.Lazy formatCache;
    public DateFormatHelper(DateTimeLocation context) {
        this.context = context;
        Function0 myFunc = DateFormatHelper::createCacheMap;
        this.formatCache = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, myFunc);
    }

    public static DateTimeFormatter createFormatter(String myStr, DateFormatHelper helper, String myString) {
        // Locale and zone are read from the context when the formatter is built, and the cache
        // then keeps that formatter for later calls with the same pattern.
        return DateTimeFormatter.ofPattern(myStr, helper.context.getLocale()).withZone(helper.context.getZoneId());
    }
    public static DateTimeFormatter applyFactory(UnaryFunction func, Object input) {
        return (DateTimeFormatter) func.invoke(input);
    }
    public static ConcurrentHashMap createCacheMap() {
        return new ConcurrentHashMap();
    }


    // Formatters are cached per pattern.
    public final DateTimeFormatter getFormatter(String myFmt) {
        ConcurrentHashMap cache = this.getCache();
        UnaryFunction funA = string -> createFormatter(myFmt, this, (String) string);
        // computeIfAbsent builds a formatter only for a pattern not yet in the map, so repeated
        // calls with one pattern return the same instance.
        Object object = cache.computeIfAbsent(myFmt, key -> applyFactory(funA, key));
        return (DateTimeFormatter) object;
    }

    public final ConcurrentHashMap<String, DateTimeFormatter> getCache() {
        return (ConcurrentHashMap) this.formatCache.getValue();
    }

    /**
     * Reads the text as a date and time with no zone, then places it in the context zone to get
     * epoch millis; any failure comes back as null, not an exception.
     */
    public Long parseToMillis(String fmt, String text) {
        LocalDateTime strtime = this.parseLocalDateTime(fmt, text);
        if (strtime != null){
            ChronoZonedDateTime zoned = strtime.atZone(this.context.getZoneId());
            if (zoned != null) {
                Instant instant = zoned.toInstant();
                if (instant != null){
                    Long millis = instant.toEpochMilli();
                    return millis;
                }
            }
        }
        return null;
    }

    /**
     * Epoch millis of a server time, written as ISO-8601 date and time ("2024-05-01T08:30:00",
     * taken in the context zone) or as "2024-05-01 08:30:00"; null when the text is neither.
     */
    public final Long parseMillis(String text) {
        if (text == null) {
            return null;
        }
        Long millis = parseToMillis("yyyy-MM-dd'T'HH:mm:ss", text);
        // The space-separated form is tried only when the ISO form gave null.
        return millis != null ? millis : parseToMillis("yyyy-MM-dd HH:mm:ss", text);
    }

    public final LocalDateTime parseLocalDateTime(String fmt, String source) {
        try {
            // Any exception, whether from a malformed pattern, a null source or text that does not
            // match, becomes null.
            return LocalDateTime.parse(source, this.getFormatter(fmt));
        } catch (Exception e) {
            return null;
        }
    }
    public final DateFormat getSimpleFormat(String pattern) {
        Locale locale = this.context.getLocale();
        TimeZone timeZone = this.context.getTimeZone();
        // A new SimpleDateFormat is made on every call and is never put in the cache.
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }
    @Override
    public String format(String fmt, Long lngMillis) {
        try {
            // Millis become an Instant, then wall-clock time in the context zone, which the cached
            // formatter prints.
            Instant inst = TimeUtils.toInstant(lngMillis);
            LocalDateTime dateTime = LocalDateTime.ofInstant(inst, this.context.getZoneId());
            return dateTime.format(this.getFormatter(fmt));
        } catch (Exception e) {
            // Fall back to the legacy formatter, using the current time when none is given.
            DateFormat simpleFormat = this.getSimpleFormat(fmt);
            long timeMillis = lngMillis != null ? lngMillis.longValue() : System.currentTimeMillis();
            return simpleFormat.format(Long.valueOf(timeMillis));
        }
    }

    // Shows only the two largest units of the duration.
    public final String formatCompactDuration(long lngMillis) {
        // Each unit is truncated, not rounded. For example, 90061000 ms is 1 day, the 3661000
        // remainder is 1 hour, and 90061000 % 3600000 = 61000 is 1 minute and 1 second, so the day
        // branch returns "01D01H".
        int lngDays = (int)(lngMillis / (long)86400000);
        int lngHours = (int)(lngMillis % (long)86400000 / (long)3600000);
        int lngMinutes = (int)(lngMillis % (long)3600000 / (long)60000);
        int lngSeconds = (int)(lngMillis % (long)60000 / (long)1000);
        String formatted;
        if (lngDays > 0) {
            StringCompanionObject stringFormatting = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{lngDays, lngHours};
            formatted = String.format(Locale.ENGLISH, "%02dD%02dH", Arrays.copyOf(args, args.length));
            return formatted;
        }
        if (lngHours > 0) {
            StringCompanionObject stringFormatting = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{lngHours, lngMinutes};
            formatted = String.format(Locale.ENGLISH, "%02dH%02dM", Arrays.copyOf(args, args.length));
            return formatted;
        }
        // Reached only with zero days and hours: 125000 ms is 2 minutes and returns "02M",
        // dropping the 5 seconds.
        if (lngMinutes >= 1) {
            StringCompanionObject stringFormatting = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{lngMinutes};
            formatted = String.format(Locale.ENGLISH, "%02dM", Arrays.copyOf(args, args.length));
            return formatted;
        }
        // Under one minute only seconds show: 45000 ms gives "45S", and 999 ms gives "00S".
        StringCompanionObject stringFormatting = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{lngSeconds};
        formatted = String.format(Locale.ENGLISH, "%02dS", Arrays.copyOf(args, args.length));
        return formatted;
    }

    public final String formatHoursMinutesSeconds(long lngMillis) {
        // Hours are not wrapped at 24, so days fold into hours: 90061000 ms gives "25:01:01".
        int lngHours = (int)(lngMillis / (long)3600000);
        int lngMinutes = (int)(lngMillis % (long)3600000 / (long)60000);
        int lngSeconds = (int)(lngMillis % (long)60000 / (long)1000);
        StringCompanionObject stringFormatting = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{lngHours, lngMinutes, lngSeconds};
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(args, args.length));
    }
}
