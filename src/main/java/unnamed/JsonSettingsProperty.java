/*
 * Cached settings property whose value is built from a JSON string key, with an empty JsonSettings
 * as the computed default.
 */
package unnamed;

import java.util.Objects;

public final class JsonSettingsProperty extends CachedProperty<JsonSettings> {
    public JsonSettingsProperty(SettingsReader settingsReader) {
        super(Objects.requireNonNull(settingsReader), StringConstants2.getConstantValue());
    }

    @Override  // unnamed.CachedProperty
    public JsonSettings compute() {
        return new JsonSettings(null, 1, null);
    }

    /**
     * key must be non-null; it goes through JsonTextParser.toJsonObjectOrNull and the result is
     * wrapped in a new JsonSettings.
     */
    @Override  // unnamed.CachedProperty
    public JsonSettings fromKey(String key) {
        key.getClass();
        return new JsonSettings(JsonTextParser.toJsonObjectOrNull(key));
    }
}
