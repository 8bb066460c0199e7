/*
 * Immutable sorted key-value array whose keys are config values ordered by their own key, with a
 * shared empty instance.
 */
package unnamed;

import java.util.Comparator;

public final class ImmutableKeyedMap extends SortedKeyValueArray<ConfigValue2<?>, Object> implements KeyedValues {
    public static final Comparator<ConfigValue2<?>> KEY_COMPARATOR = Comparator.comparing(ConfigValue2::getKey);
    public static final KeyedValues EMPTY = KeyedValues.builder().build();

    public ImmutableKeyedMap(Object[] array) {
        super(array);
    }

    public ImmutableKeyedMap(Object[] array, Comparator<ConfigValue2<?>> key) {
        super(array, key);
    }

    /**
     * Takes alternating key and value entries; each key whose own key is empty is set to null in
     * the caller's array, then the array goes to the sorted base with the key comparator, while
     * null keys are left as they are.
     */
    public static KeyedValues of(Object... array) {
        for (int i = 0; i < array.length; i += 2) {
            ConfigValue2<?> customKey = (ConfigValue2<?>) array[i];
            if (customKey != null && customKey.getKey().isEmpty()) {
                array[i] = null;
            }
        }

        return new ImmutableKeyedMap(array, KEY_COMPARATOR);
    }
}
