/*
 * Logging entry points gated by DebugConfig.enabled; with the flag on, each call only tests the
 * message with TextUtils.isEmpty.
 */
package unnamed;

import android.text.TextUtils;

public final class DebugLog {
    public static void logDebug(String message) {
        if (DebugConfig.enabled) {
            TextUtils.isEmpty(message);
        }
    }

    public static void logWarning(String message, Exception exception) {
        if (DebugConfig.enabled) {
            TextUtils.isEmpty(message);
        }
    }
}
