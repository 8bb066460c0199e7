/*
 * Exposes one SettingsHolder, built with a null argument at class load.
 */
package unnamed;

public final class DefaultSettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder(null);

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }
}
