/*
 * Adds date/time formatting options to ObjectHolder2 and prints them from toString as a class
 * description followed by bracketed fields.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Base class for date/time format settings.
 */
public abstract class DateTimeFormatSettings extends ObjectHolder2 {
    public boolean useLocaleFormat;

    /**
     * Optional formatting patterns.
     */
    public String patterns;

    public Locale locale;

    public TimeZone timeZone;

    public DateTimeFormatSettings() {
        super();
    }

    public DateTimeFormatSettings(Object holder) {
        super(holder);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(describe(getClass()));

        sb.append('[');
        // UseDefault and UseLocaleFormat are always printed. Patterns, locale and time zone are
        // added only when non-null. For example: [UseDefault=false, UseLocaleFormat=true,
        // Locale=en_US].
        sb.append("UseDefault=").append(isUseDefault());

        sb.append(", UseLocaleFormat=").append(useLocaleFormat);
        if (patterns != null) sb.append(", Patterns={").append(patterns).append('}');
        if (locale != null) sb.append(", Locale=").append(locale);
        if (timeZone != null) sb.append(", TimeZone=").append(timeZone);

        sb.append(']');
        return sb.toString();
    }
}
