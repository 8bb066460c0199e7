/*
 * Abstract holder of formatting options: a useDefault flag fixed at construction, plus a pattern,
 * a locale-format flag and a locale that can change later. toString reports them in one bracketed
 * line.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleFormatOptions extends ObjectHolder2 {
    /**
     * Built with new Integer, so each mode constant is its own object, distinct by identity from
     * other boxed 0 or 1 values.
     */
    public static final Integer MODE_DEFAULT = new Integer(0);
    public static final Integer MODE_CUSTOM = new Integer(1);
    public final boolean useDefault;
    public String pattern;
    public boolean useLocaleFormat;
    public Locale locale;

    public LocaleFormatOptions(boolean useDefault) {
        this.useDefault = useDefault;
    }

    /**
     * Hands the raw Object to setPattern instead of assigning the pattern field directly.
     */
    public LocaleFormatOptions(boolean useDefault, Object pattern) {
        this.useDefault = useDefault;
        setPattern(pattern);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(getTypeName(getClass()));
        result.append("[UseDefault=");
        result.append(getUseDefault());
        result.append(", UseLocaleFormat=");
        result.append(this.useLocaleFormat);
        // Pattern and Locale are appended only when non-null, giving for example
        // "<type>[UseDefault=true, UseLocaleFormat=false, Locale=en]".
        if (this.pattern != null) {
            result.append(", Pattern=");
            result.append(this.pattern);
        }
        if (this.locale != null) {
            result.append(", Locale=");
            result.append(this.locale);
        }
        result.append(']');
        return result.toString();
    }
}
