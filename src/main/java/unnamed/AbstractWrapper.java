/*
 * Holds a non-null SettingsReader for subclasses; the constructor's getClass() call rejects null
 * with NullPointerException.
 */
package unnamed;

public abstract class AbstractWrapper {
    public final SettingsReader wrapped;

    public AbstractWrapper(SettingsReader settingsStore) {
        settingsStore.getClass();
        this.wrapped = settingsStore;
    }

    public final SettingsReader getWrapped() {
        return this.wrapped;
    }
}
