/*
 * Describes one config flag with a fixed key and namespace, a default value of 1.0, and a lazily
 * created shared instance.
 */
package unnamed;

public final class SamplingRateConfig extends ConfigFlag<Double> {
    public static SamplingRateConfig instance;

    @Override
    public String getNamespace() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }

    public SamplingRateConfig() {
    }

    /**
     * synchronized makes the null check and the assignment atomic, so concurrent first calls share
     * a single instance.
     */
    public static synchronized SamplingRateConfig getInstance() {
        if (instance == null) {
            instance = new SamplingRateConfig();
        }
        return instance;
    }

    @Override
    public String getKey() {
        return "fpr_vc_network_request_sampling_rate";
    }

    public Double getDefaultRateSeconds() {
        // Divides the default by 1000, which gives 0.001 for the default of 1.0.
        return Double.valueOf(getDefaultRate().doubleValue() / 1000.0d);
    }

    public Double getDefaultRate() {
        return Double.valueOf(1.0d);
    }
}
