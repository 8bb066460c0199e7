/*
 * Converts Date values to and from text for a config accessor, formatting and parsing through
 * DateUtils.
 */
package unnamed;

import io.milton.http.DateUtils;

import java.util.Date;
import java.util.Map;

public class DateConverter implements ConfigAccessor {
    @Override
    public void recordCall(Result4 out, String namespace, String tag, String key, Object value, String value_type, Map<String, String> attrs) {
        // A null date writes a text entry with only the tag and key.
        if(value == null) {
            out.writeText(tag, key);
            return;
        }
        out.writeValue(tag, key, DateUtils.new__3(((Date)value)));
    }

    @Override
    public boolean hasMethod(String namespace, String method, Class param_type) {
        return Date.class.isAssignableFrom(param_type);
    }

    @Override
    public Object fetchValue(String namespace, String method, String text) {
        // Null or empty text yields null without parsing; a parse failure is handed to
        // Throwing.throwUnchecked, and null is returned only if that call returns.
        if(text != null && text.length() != 0) {
            try {
                return DateUtils.this__3(text);
            }
            catch(DateUtils.DateParseException e) {
                Throwing.throwUnchecked(text, e);
                return null;
            }
        }
        return null;
    }
}
