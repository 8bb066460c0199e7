/*
 * Binds a request parameter map onto a target object through a FormParser whose registry converts
 * Date values with three slash-separated patterns and also converts BigDecimal values. Before
 * parsing, bind stores the client time zone in a thread-local, which getTimeZone exposes to code
 * running on the same thread, and fills in missing fields that checkbox markers name.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class FormDateBinder {

  public final static ThreadLocal<TimeZone> zoneHolder = new ThreadLocal<TimeZone>();
  public final String[] dateFormats = {"dd/MM/yyyy", "dd/MM/yyyy HH:mm", "yyyy/MM/dd HH:mm"};

  public final FormParser binder;

  public FormDateBinder() {
    ConverterRegistry converterRegistry = new DefaultRegistry();
    DateConverter dateConverter = new DateConverter();
    dateConverter.setPatterns(dateFormats);
    converterRegistry.register(dateConverter, Date.class);
    converterRegistry.register(new DecimalConverter(null), BigDecimal.class);
    binder = new FormParser(converterRegistry);
  }

  public static String trimmedParam(Map<String, String> parameters, String key) {
    return StringUtils.trimToNull(parameters.get(key));
  }

  public static TimeZone getTimeZone() {
    return zoneHolder.get();
  }

  public void bind(Object favorite, Map parameters, TimeZone clientTimeZone) {
    zoneHolder.set(clientTimeZone);
    // A checkbox marker without its field gets an empty value for that field.
    for (Object key : new ArrayList<Object>(parameters.keySet())) {
      String k = key.toString();
      if (k.endsWith("_checkbox")) {
        String fieldName = k.replace("_checkbox", "");
        if (!parameters.containsKey(fieldName)) {
          parameters.put(fieldName, "");
        }
      }
    }
    binder.parse(favorite, parameters);
  }
}
