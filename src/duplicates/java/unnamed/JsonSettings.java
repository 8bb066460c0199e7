/*
 * Adapts a JSONObject to the SettingsStore lookups. Each getter reads the key from the wrapped
 * object and falls back to an empty string or zero instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonSettings
    extends SettingsStore {

  public final JSONObject json;

  public JsonSettings(
      JSONObject json
  ) {
    this.json = json;
  }

  @Override
  public String getString(
      String key
  ) {
    String v = this.json.optString(
        key
    );
    if (v == null) {
      v = "";
    }

    return v;
  }

  @Override
  public long getLong(
      String key
  ) {
    // A missing key, or a value org.json cannot convert to a number, yields 0.
    return this.json.optLong(
        key,
        0L
    );
  }

  @Override
  public int getInt(
      String key
  ) {
    return this.json.optInt(
        key,
        0
    );
  }

  @Override
  public boolean isEmpty(
      String key
  ) {
    return this.json.optBoolean(
        key,
        false
    );
  }

  @Override
  public boolean contains(
      String key
  ) {
    // True whenever the key is present, even if its value is JSONObject.NULL.
    return this.json.has(
        key
    );
  }
}
