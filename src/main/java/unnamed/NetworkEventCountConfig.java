/*
 * Config flag for the background network event count, with a default of 70, a local config name
 * and a remote key.
 */
package unnamed;

public final class NetworkEventCountConfig extends ConfigFlag<Long> {
    public static NetworkEventCountConfig instance = null;

    /**
     * Lazily creates the one instance on first call; synchronized so concurrent first calls get
     * the same object.
     */
    public static synchronized NetworkEventCountConfig getInstance() {
        NetworkEventCountConfig result =
                instance == null ? (instance = new NetworkEventCountConfig()) : instance;
        return result;
    }

    public Long getDefaultValue() {
        long result = 70L;
        return Long.valueOf(result);
    }

    @Override
    public String getConfigName() {
        return "com.google.firebase.perf.NetworkEventCountBackground";
    }

    @Override
    public String getRemoteKey() {
        return "fpr_rl_network_event_count_bg";
    }
}
