/*
 * Wraps an arbitrary target object and reads JSON text from it through a reflective proxy. The
 * constructor adds the getOriginalJson signature to the subclass's method map before handing the
 * map to ReflectiveProxy. parseOriginalJson then calls that no-argument method on the target and
 * parses the string, logging and returning null when parsing fails.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillingResponse extends ReflectiveProxy {

    public final Object target;

    public BillingResponse(Object target, Map<String, Class<?>[]> map) {
        super(registerMethods(map));
        this.target = target;
    }

    /**
     * Changes and returns the caller's own map; any existing getOriginalJson entry is replaced
     * with an empty parameter list.
     */
    public static Map<String, Class<?>[]> registerMethods(Map<String, Class<?>[]> map) {
        map.putAll(new HashMap<String, Class<?>[]>() {{
            put("getOriginalJson", new Class<?>[0]);
        }});
        return map;
    }

    public JSONObject parseOriginalJson() {
        JSONObject json = null;
        String originalJson = (String) invokeMethod("getOriginalJson", target);
        try {
            json = new JSONObject(originalJson);
        } catch (JSONException e) {
            AppLog.warn("Couldn't parse BillingResponse JSON : %s", e.getMessage());
        }
        return json;
    }
}
