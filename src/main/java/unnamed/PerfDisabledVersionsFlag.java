/*
 * Config flag whose value is a string, exposed as a lazily created singleton with a fixed remote
 * key, a namespace and an empty default.
 */
package unnamed;

/** Flag indicating the SDK versions against which Performance Monitoring is disabled. */
public final class PerfDisabledVersionsFlag extends ConfigFlag<String> {

  public static PerfDisabledVersionsFlag instance;

  /**
   * Synchronized so concurrent first calls create just one instance.
   */
  public static synchronized PerfDisabledVersionsFlag getInstance() {
    if (instance == null) {
      instance = new PerfDisabledVersionsFlag();
    }
    return instance;
  }

  @Override
  public String getRemoteKey() {
    return "fpr_disabled_android_versions";
  }

  @Override
  public String getNamespace() {
    return "com.google.firebase.perf.SdkDisabledVersions";
  }

  public String getDefault() {
    return "";
  }
}
