/*
 * Process-wide settings, all static: an on/off flag that starts false, a log tag, and a logger
 * created through LogManager when the class loads.
 */
package unnamed;

public final class CoreKitConfig {
  public static final CoreKitConfig INSTANCE;
  public static boolean enabled;
  public static String tag;
  public static Logger logger;

  public static final boolean getEnabled() {
    return enabled;
  }

  public static final void setEnabled(boolean enabled) {
    CoreKitConfig.enabled = enabled;
  }

  static {
    CoreKitConfig instance = new CoreKitConfig();
    INSTANCE = instance;
    tag = "【CoreKit】";
    logger = LogManager.create();
  }
}
