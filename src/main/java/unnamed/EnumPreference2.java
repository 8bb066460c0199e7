/*
 * Enum-valued preference stored as either the constant's name or its ordinal, depending on
 * storedAsName. get parses the stored form back, and handleValue writes the same form. A missing,
 * unmatched or out-of-range stored value makes get return defaultValue.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class EnumPreference2<T extends Enum<?>> extends ObservableValue<T> {
    public final T defaultValue;
    public final boolean storedAsName;
    public final Class<T> enumClass;

    @Override
    public T get() {
        T parsedValue;
        if (this.storedAsName) {
            // default-argument form: the third argument is left at its default
            String valueName = Preferences.getString$default(this.getStore().get(), this.getKey(), null, 2, null);
            // The first constant whose name equals the stored string is used; if none matches,
            // parsedValue stays null and the default is returned.
            Enum[] constants = this.enumClass.getEnumConstants();
            parsedValue = null;
            if (constants != null) {
                for (Enum constant : constants) {
                    if (Objects2.equal(constant.name(), valueName)) {
                        parsedValue = (T) constant;
                        break;
                    }
                }
            }
        } else {
            // -1 stands for an absent key. getOrNull gives null for it and for any index past the
            // end, for example ordinal 5 stored while the enum has 3 constants.
            int index = this.getStore().get().getInt(this.getKey(), -1);
            Enum[] constants = this.enumClass.getEnumConstants();
            parsedValue = null;
            if (constants != null) {
                parsedValue = (T) ArraysKt.getOrNull(constants, index);
            }
        }

        T value = parsedValue;
        return value == null ? this.defaultValue : value;
    }

    @Override
    public void handleValue(T value) {
        if (this.storedAsName) {
            this.getStore().get().putString(this.getKey(), value.name());
        } else {
            // Ordinal storage depends on declaration order, so reordering the constants changes
            // what a stored number reads back as.
            this.getStore().get().putInt(this.getKey(), value.ordinal());
        }
    }

    public EnumPreference2(StringListSource<?> source, String key, Class<T> enumClass, T defaultValue, boolean storedAsName) {
        super(source, key);
        this.enumClass = enumClass;
        this.defaultValue = defaultValue;
        this.storedAsName = storedAsName;
    }
}
