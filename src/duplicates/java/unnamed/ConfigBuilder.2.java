/*
 * Builds an OptionsFactory from typed key-value entries; putLong and put wrap a key name in a
 * typed accessor and delegate to putValue.
 */
package unnamed;

public interface ConfigBuilder {

    OptionsFactory build();

    <T> ConfigBuilder putValue(ConfigValue2<T> keyAccessor, T value);

    default ConfigBuilder putLong(String keyName, long value) {
        return putValue(ConfigValue2.ofLong(keyName), value);
    }

    default ConfigBuilder put(String keyName, String value) {
        return putValue(ConfigValue2.ofString(keyName), value);
    }
}
