package unnamed;

/** This is the feature flag which indicates an sdk app start ttid experiment is enabled */
public final class AppStartTtidExperiment extends ConfigFlag<Boolean> {
  public static AppStartTtidExperiment instance = null;

  /** @return the AppStartTtidExperiment singleton instance. */
  public static synchronized AppStartTtidExperiment getInstance() {
    // The synchronized method makes the check-and-create atomic, so concurrent first calls share
    // one instance.
    if (instance == null) {
      instance = new AppStartTtidExperiment();
    }
    return instance;
  }

  /** @return a Boolean default value of the app start ttid experiment. */
  public Boolean getDefault() {
    // Defaults to disabled.
    return false;
  }

  @Override
  public String getExperimentClassName() {
    // These strings are matched by name, so changing one changes which configured value this flag
    // reads.
    return "com.google.firebase.perf.ExperimentTTID";
  }

  @Override
  public String getExperimentKey() {
    return "experiment_app_start_ttid";
  }

  @Override
  public String getRemoteConfigKey() {
    return "fpr_experiment_app_start_ttid";
  }
}
