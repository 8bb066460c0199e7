/*
 * Singleton boolean config flag looked up under the remote key fpr_enabled or a metadata key, with
 * true as its default.
 */
package unnamed;

public final class PerfSdkEnabledConfig extends ConfigFlag<Boolean> {
    public static PerfSdkEnabledConfig instance;

    public static synchronized PerfSdkEnabledConfig getInstance() {
        PerfSdkEnabledConfig result;
        // The method and this block lock the same class monitor, so only one instance is ever
        // created.
        synchronized (PerfSdkEnabledConfig.class) {
            if (instance == null) {
                instance = new PerfSdkEnabledConfig();
            }
            result = instance;
        }
        return result;
    }

    @Override
    public String getRemoteKey() {
        return "fpr_enabled";
    }

    @Override
    public String getMetadataKey() {
        return "com.google.firebase.perf.SdkEnabled";
    }

    public Boolean getDefaultValue() {
        return true;
    }
}
