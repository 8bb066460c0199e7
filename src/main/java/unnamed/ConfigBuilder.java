/*
 * Builder that collects key/value entries, each with an EntryMode, and produces a ReadOnlyConfig;
 * withEntry returns a builder, so calls can chain.
 */
package unnamed;

public interface ConfigBuilder {
    ConfigBuilder withEntry(String key, String value, EntryMode entryMode);

    ReadOnlyConfig build();
}
