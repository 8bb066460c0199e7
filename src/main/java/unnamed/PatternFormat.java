/*
 * An abstract base for formats that carry a fixed useDefault choice, a useLocaleFormat switch and
 * an optional pattern and locale. Its toString reports these values. One constructor also hands a
 * default value to setDefaultValue.
 */
package unnamed;

import java.util.Locale;

public abstract class PatternFormat extends LocaleFormatBase {
    public final boolean useDefault;
    public boolean useLocaleFormat;
    public static final Integer ZERO_INT = new Integer(0);
    public static final Integer ONE_INT = new Integer(1);
    public String pattern;
    public Locale locale;

    public PatternFormat(boolean useDefault, Object defaultValue) {
        this.useDefault = useDefault;
        setDefaultValue(defaultValue);
    }

    public PatternFormat(boolean useDefault) {
        this.useDefault = useDefault;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(classNameOf(getClass()));
        builder.append("[UseDefault=");
        builder.append(isUseDefault());
        builder.append(", UseLocaleFormat=");
        builder.append(useLocaleFormat);
        // The pattern and locale are appended only when they are set; with neither set, the output
        // is the class name followed by "[UseDefault=true, UseLocaleFormat=false]".
        if (pattern != null) {
            builder.append(", Pattern=");
            builder.append(pattern);
        }
        if (locale != null) {
            builder.append(", Locale=");
            builder.append(locale);
        }
        return builder.append(']').toString();
    }
}
