/*
 * Describes a Double configuration flag for fragment sampling, giving its class name, flag name
 * and remote config key, with 0.0 as the default.
 */
package unnamed;

public final class FragmentSamplingRateFlag extends ConfigFlag<Double> {

  public static FragmentSamplingRateFlag instance;

  /**
   * Creates one shared instance on first call; synchronized so two concurrent first calls cannot
   * each build one.
   */
  public static synchronized FragmentSamplingRateFlag getInstance() {
    if (instance == null) {
      instance = new FragmentSamplingRateFlag();
    }
    return instance;
  }

  @Override
  public String getClassName() {
    return "com.google.firebase.perf.FragmentSamplingRate";
  }

  @Override
  public String getFlagName() {
    return "fragment_sampling_percentage";
  }

  @Override
  public String getRemoteConfigKey() {
    return "fpr_vc_fragment_sampling_rate";
  }

  public Double getDefaultValue() {
    return 0.0;
  }
}
