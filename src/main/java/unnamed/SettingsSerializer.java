/*
 * Cached property for the rate-us configuration: fromKey parses a JSON string into
 * RateUsConfigData, and compute supplies a freshly constructed default instance.
 */
package unnamed;

public final class SettingsSerializer extends CachedProperty<RateUsConfigData> {
    @Override
    public RateUsConfigData fromKey(String key) {
        key.getClass();
        return JsonParser.fromJsonOrNull(key, RateUsConfigData.class);
    }

    @Override
    public RateUsConfigData compute() {
        return new RateUsConfigData();
    }

    public SettingsSerializer(SettingsReader settingsReader) {
        super(settingsReader, RateUsConfigCodec.getInstance());
        settingsReader.getClass();
    }
}
