/*
 * Holds date formatting options: a locale-format flag, a locale and a list of patterns.
 * setPatterns keeps patternsText in step with patterns and switches locale formatting on. toString
 * combines the short class name, the inherited isUseDefault(), the cached pattern text, the locale
 * and the time zone from FormDataBinder.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.util.Locale;
import java.util.TimeZone;

public class DateOptions extends ObjectHolder2 {
    public static final Logger LOGGER = LoggerFactory.getLogger(DateOptions.class);

    public boolean useLocaleFormat;
    public Locale locale;
    public String[] patterns;
    public String patternsText;

    // Short display name of a type, without the common package prefixes
    private String typeName(Class<?> type) {
        String name;
        if (type == null) {
            name = "null";
        } else if (type.isArray()) {
            Class<?> elementType = type.getComponentType();
            int arrayDepth = 1;
            while (elementType.isArray()) {
                elementType = elementType.getComponentType();
                arrayDepth++;
            }
            name = elementType.getName();
            for (int i = 0; i < arrayDepth; i++) {
                name += "[]";
            }
        } else {
            name = type.getName();
        }
        // Each of the three java prefixes is 10 characters, so "java.lang.String[][]" becomes
        // "String[][]"; other packages keep their full name.
        if (name.startsWith("java.lang.") || name.startsWith("java.util.") || name.startsWith("java.math.")) {
            return name.substring(10);
        }
        // "io.milton.http.annotated." is 25 characters long.
        if (name.startsWith("io.milton.http.annotated.")) {
            return name.substring(25);
        }
        return name;
    }

    public void setPatterns(String[] patterns) {
        this.patterns = patterns;
        // patternsText is rebuilt only for two or more patterns. With null, empty or a single
        // pattern it is cleared.
        this.patternsText = null;
        if (patterns != null && patterns.length > 1) {
            StringBuilder sb = new StringBuilder();
            // Two patterns {"yyyy-MM-dd", "dd.MM.yyyy"} give "yyyy-MM-dd, dd.MM.yyyy".
            for (int i = 0; i < patterns.length; i++) {
                String pattern = patterns[i];
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(pattern);
            }
            this.patternsText = sb.toString();
        }
        // Any call, even with null, turns useLocaleFormat on.
        setUseLocaleFormat(true);
    }

    public void setUseLocaleFormat(boolean useLocaleFormat) {
        this.useLocaleFormat = useLocaleFormat;
    }

    public final TimeZone getTimeZone() {
        return FormDataBinder.getTimeZone();
    }

    /**
     * Output looks like "unnamed.DateOptions[UseDefault=..., UseLocaleFormat=...]", since typeName
     * strips no other package; the Patterns, Locale and TimeZone parts appear only when non-null,
     * so a single pattern is not shown.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(typeName(getClass()));
        sb.append("[UseDefault=");
        sb.append(isUseDefault());
        sb.append(", UseLocaleFormat=");
        sb.append(this.useLocaleFormat);
        if (this.patternsText != null) {
            sb.append(", Patterns={");
            sb.append(this.patternsText);
            sb.append('}');
        }
        if (this.locale != null) {
            sb.append(", Locale=");
            sb.append(this.locale);
        }
        TimeZone timeZone = getTimeZone();
        if (timeZone != null) {
            sb.append(", TimeZone=");
            sb.append(timeZone);
        }
        sb.append(']');
        return sb.toString();
    }
}
