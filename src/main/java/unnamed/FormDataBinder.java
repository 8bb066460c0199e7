/*
 * Binds submitted form fields onto an object through a converter registry that parses Date values
 * with three day-first or year-first patterns and also handles BigDecimal. Before binding, the
 * caller's time zone is stored in a thread-local, where code on the same thread can read it
 * through getTimeZone.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class FormDataBinder {
    public static final ThreadLocal<TimeZone> timeZoneHolder = new ThreadLocal<>();

    public final CauseSetter binder;
    public final String[] dateFormats = { "dd/MM/yyyy", "dd/MM/yyyy HH:mm", "yyyy/MM/dd HH:mm" };

    public static String getParameter(Map<String, String> parameters, String key) {
        String value = parameters.get(key);
        return TextUtils2.trimmedOrNull(value);
    }

    public FormDataBinder() {
        FallbackSource registry = new DefaultFallbackSource();

        DateOptions dateValueConversion = new DateOptions();
        dateValueConversion.setPatterns(dateFormats);

        registry.register(dateValueConversion, Date.class);
        registry.register(new DefaultEnabledOption(null), BigDecimal.class);
        this.binder = new CauseSetter(registry);
    }

    public static TimeZone getTimeZone() {
        return FormDataBinder.timeZoneHolder.get();
    }

    public void bind(Object dataObject, Map formData, TimeZone timeZone) {
        // The zone stays in the thread-local after binding until the next bind on this thread
        // replaces it.
        timeZoneHolder.set(timeZone);
        // An unchecked checkbox only sends its "_checkbox" marker, so give its field an empty value
        for(Object key : new ArrayList<>(formData.keySet())) {
            String postKey = key.toString();
            if(postKey.endsWith("_checkbox")) {
                String fieldName = postKey.replace("_checkbox", "");
                if(!formData.containsKey(fieldName)) formData.put(fieldName, "");
            }
        }

        this.binder.checkArgs(dataObject, formData);
    }
}
