/*
 * Cached RewardConfig setting stored under the key from RewardConfigKeys: fromKey parses the
 * stored string as JSON, and compute supplies a default whose numeric fields are zero and flags
 * false.
 */
package unnamed;

public final class ConfigSerializer extends CachedProperty<RewardConfig> {

    public ConfigSerializer(SettingsReader settings) {
        super(settings, RewardConfigKeys.get());
    }

    @Override
    public RewardConfig fromKey(String value) {
        return JsonParser.fromJsonOrNull(value, RewardConfig.class);
    }

    @Override
    public RewardConfig compute() {
        return new RewardConfig(0, 0, false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, 131071, null);
    }
}
