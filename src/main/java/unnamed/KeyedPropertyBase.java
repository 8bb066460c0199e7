/*
 * A property base tied to a preferences accessor and a key, which exposes that accessor's Settings
 * through getConfig.
 */
package unnamed;

/**
 * @param <T> the property value type
 */
public abstract class KeyedPropertyBase<T> extends PropertyBase<T> {

    public KeyedPropertyBase(PrefsAccessor<?> factory, String key) {
        super(
                factory,
                key
        );
    }

    public final Settings getConfig() {
        return ((PrefsAccessor<?>) getFactory()).getPreferences();
    }
}
