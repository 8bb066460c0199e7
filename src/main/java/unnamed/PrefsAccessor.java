/*
 * Default methods forward contains, getString, putString and remove unchanged to whatever get()
 * returns; getPreferences stays abstract.
 */
package unnamed;

public interface PrefsAccessor<T extends PrefsKt> extends Preferences.SettingsErrorHandler, StringListSource<T> {
    Preferences getPreferences();

    public default boolean contains(String key) {
        return this.get().contains(key);
    }
    @Override
    public default String getString(String key, String defaultValue) {
        return this.get().getString(key, defaultValue);
    }
    @Override
    public default void putString(String key, String value) {
        this.get().putString(key, value);
    }
    @Override
    public default void remove(String key) {
        this.get().remove(key);
    }
}
