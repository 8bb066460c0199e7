/*
 * Keeps one enum value in the config under a key, either as the constant's name string or as its
 * ordinal int, depending on storeAsName. setValue and getValue use the same fixed mode, and
 * reading falls back to defaultValue when nothing usable is stored.
 */
package unnamed;

public final class EnumPreference<T extends Enum<?>> extends ConfiguredNode<T> {
    public final T defaultValue;
    public final Class<T> enumClass;
    // true: stored by constant name, false: stored by ordinal
    public final boolean storeAsName;

    public EnumPreference(ConfigScope<?> configScope, String key, Class<T> enumClass, T defaultValue, boolean storeAsName) {
        // Each getClass call throws a NullPointerException on a null argument before the super
        // constructor runs.
        configScope.getClass();
        key.getClass();
        enumClass.getClass();
        defaultValue.getClass();
        super(configScope, key);
        this.enumClass = enumClass;
        this.defaultValue = defaultValue;
        this.storeAsName = storeAsName;
    }

    @Override
    public void setValue(T value) {
        value.getClass();
        if (this.storeAsName) {
            getConfig().putString(getKey(), value.name());
        } else {
            getConfig().putInt(getKey(), value.ordinal());
        }
    }

    @Override
    public T getValue() {
        boolean storeAsName = this.storeAsName;
        Enum value = null;
        if (storeAsName) {
            // The name is compared against each constant in turn. A missing key gives null, and a
            // name no longer in the enum matches nothing; both return defaultValue.
            String name = ConfigReader.getString$default(getConfig(), getKey(), null, 2, null);
            Enum[] enumConstants = this.enumClass.getEnumConstants();
            if (enumConstants != null) {
                for (Enum constant : enumConstants) {
                    if (Objects2.areEqual(constant.name(), name)) {
                        value = constant;
                        break;
                    }
                }
            }
        } else {
            // A missing key reads as -1, and getOrNull returns null for an out-of-range index, so
            // a stored 5 with three constants yields defaultValue. Reordering constants changes
            // what stored ordinals mean.
            int ordinal = getConfig().getInt(getKey(), -1);
            Enum[] enumConstants = this.enumClass.getEnumConstants();
            if (enumConstants != null) {
                value = ArrayUtils.getOrNull(enumConstants, ordinal);
            }
        }
        if (value == null) {
            return this.defaultValue;
        }
        return (T) value;
    }
}
