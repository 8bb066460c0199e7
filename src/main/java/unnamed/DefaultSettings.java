/*
 * Holds one shared ResourceConfig and returns that same instance on every call.
 */
package unnamed;

public final class DefaultSettings {
    public static final ResourceConfig defaultSettings = new ResourceConfig(null, null, null, 7, null);

    public static final ResourceConfig getDefault() {
        return defaultSettings;
    }
}
