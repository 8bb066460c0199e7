/*
 * Supplies Settings2 through CachedProperty. compute builds a default from (null, 1, null), and
 * fromKey wraps the stored string as parsed by JsonParser.toJsonObjectOrNull.
 */
package unnamed;

public final class SettingsProvider2 extends CachedProperty<Settings2>
{
	public SettingsProvider2(SettingsReader reader) {
		super(reader, StringConstants.getConstantValue());
	}

	@Override
	public Settings2 compute() {
		return new Settings2(null, 1, null);
	}

	@Override
	public Settings2 fromKey(String value) {
		return new Settings2(JsonParser.toJsonObjectOrNull(value));
	}
}
