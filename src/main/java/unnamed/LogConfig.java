/*
 * Holds global logging settings in static fields: an enabled flag that starts false, a tag, and a
 * logger.
 */
package unnamed;

public final class LogConfig {
	public static final LogConfig INSTANCE = new LogConfig();
	public static boolean enabled = false;
	public static String TAG = "【CoreKit】";
	public static CoreLogger logger = DefaultFactory3.create();
	
	public static final boolean isEnabled() {
		return enabled;
	}
	
	public static final void setEnabled(boolean enabled) {
		LogConfig.enabled = enabled;
	}
}
