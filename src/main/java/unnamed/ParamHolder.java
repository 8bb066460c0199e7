/*
 * Pairs a Locator built from a reference string with a mutable parameter map that starts with one
 * key and value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ParamHolder {

    public Locator location;
    public Map<String, Object> params;

    public ParamHolder(String key, Object value, String ref) {
        location = new Locator(ref);
        params = new HashMap<>();
        params.put(key, value);
    }

    public Locator getLocation() {
        return location;
    }
}
