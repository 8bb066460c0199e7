/*
 * Reads JSON arrays out of settings values stored as JSON text. Parsed objects are cached per key
 * in the map returned by getJsonCache. On a cache miss, findArray reads the string from the
 * wrapped reader and parses it. It caches the result only when parsing succeeds, so values that
 * fail to parse are read again on every call.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonResourceCache extends AbstractWrapper {
  public final Map<String, JSONObject> jsonCache = new LinkedHashMap<>();

  public JsonResourceCache(SettingsReader wrapped) {
    super(wrapped);
  }

  public final JSONArray findArray(String prefKey, String arrayKey) {
    prefKey.getClass();
    arrayKey.getClass();
    JSONObject jsonObject = getJsonCache().get(prefKey);
    if (jsonObject == null) {
      String json = getWrapped().getString(prefKey);
      jsonObject = JsonParser.toJsonObjectOrNull(json);
      if (jsonObject == null)
        // we cannot cache this JSONObject as it is null
        return null;
      getJsonCache().put(prefKey, jsonObject);
    }
    JSONArray arr = jsonObject.optJSONArray(arrayKey);
    // A missing array and an empty array both return null.
    if ((arr != null) && (!(arr.length() <= 0)))
      return arr;
    return null;
  }

  public abstract Map<String, JSONObject> getJsonCache();
}
