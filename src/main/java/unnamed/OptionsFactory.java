/*
 * builder returns a new ConfigBuilderImpl; empty returns the shared ImmutableKeyedMap.EMPTY.
 */
package unnamed;

public interface OptionsFactory {
	static ConfigBuilder builder() {
		return new ConfigBuilderImpl();
	}

	static OptionsFactory empty() {
		return ImmutableKeyedMap.EMPTY;
	}
}
