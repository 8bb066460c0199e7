package unnamed;

public abstract class AbstractWrapper {
    public final SettingsStore wrapped;

    /**
     * A null settings store is rejected at construction through getClass.
     */
    public AbstractWrapper(SettingsStore settingsStore) {
        settingsStore.getClass();
        this.wrapped = settingsStore;
    }

    public final SettingsStore getWrapped() {
        return this.wrapped;
    }
}
