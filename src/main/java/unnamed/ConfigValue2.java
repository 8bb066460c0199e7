/*
 * Typed descriptors that pair a config key with a ConfigType tag. Each static factory fixes the
 * value type T to match the tag it passes to ConfigValueFactory2, so ofLongList yields a
 * List<Long> value tagged LONG_ARRAY.
 */
package unnamed;

import java.util.List;

public interface ConfigValue2<T> {
    String getKey();

    ConfigType getType();

    /**
     * The factories differ only in the tag and the declared T.
     */
    static ConfigValue2<Long> ofLong(String key) {
        return ConfigValueFactory2.create(key, ConfigType.LONG);
    }

    static ConfigValue2<Boolean> ofBoolean(String key) {
        return ConfigValueFactory2.create(key, ConfigType.BOOLEAN);
    }

    static ConfigValue2<List<Boolean>> ofBooleanList(String key) {
        return ConfigValueFactory2.create(key, ConfigType.BOOLEAN_ARRAY);
    }

    static ConfigValue2<List<String>> ofStringList(String key) {
        return ConfigValueFactory2.create(key, ConfigType.STRING_ARRAY);
    }

    static ConfigValue2<List<Double>> ofDoubleList(String key) {
        return ConfigValueFactory2.create(key, ConfigType.DOUBLE_ARRAY);
    }

    static ConfigValue2<String> ofString(String key) {
        return ConfigValueFactory2.create(key, ConfigType.STRING);
    }

    static ConfigValue2<List<Long>> ofLongList(String key) {
        return ConfigValueFactory2.create(key, ConfigType.LONG_ARRAY);
    }

    static ConfigValue2<Double> ofDouble(String key) {
        return ConfigValueFactory2.create(key, ConfigType.DOUBLE);
    }

}
