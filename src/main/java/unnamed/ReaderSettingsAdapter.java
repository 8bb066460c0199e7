/*
 * Reads and writes a RateUsConfig stored as JSON in SettingsStore under Keys.getKey(). parse
 * relies on fromJsonOrNull, and createDefault supplies fixed starting values.
 */
package unnamed;

public final class ReaderSettingsAdapter extends BaseJsonAdapter<RateUsConfig> {
    public ReaderSettingsAdapter(SettingsStore settings) {
        super(settings, Keys.getKey());
    }

    @Override
    public RateUsConfig createDefault() {
        return new RateUsConfig(false, 0, 0, false, 15, null);
    }

    @Override
    public RateUsConfig parse(String json) {
        return JsonParser.fromJsonOrNull(json, RateUsConfig.class);
    }
}
