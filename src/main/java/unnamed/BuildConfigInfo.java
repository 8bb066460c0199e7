/*
 * Holds build settings in mutable static fields that stay empty or false until something assigns
 * them, with getters for the app name, version name and debug flag.
 */
package unnamed;

public class BuildConfigInfo {
    public static String appName = "";
    /**
     * Boxed Boolean, so a null assignment would make unboxing callers throw.
     */
    public static Boolean debugEnabled = false;
    public static String versionName = "";
    public static String buildType = "";
    public static String channel = "";

    public static String getAppName() {
        return appName;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static Boolean getDebugEnabled() {
        return debugEnabled;
    }
}
