/*
 * Builds log tags by putting "TRuntime." in front of a name, and checks whether each level is
 * loggable for the combined tag.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    public static void logError(String tag, String message, Throwable error) {
        prefixTag(tag);
    }

    public static String prefixTag(String name) {
        if (Build.VERSION.SDK_INT < 26) {
            // Before API 26 Android limits log tags to 23 characters, so the combined tag is cut
            // at that length. With the 9-character prefix a name keeps at most 14 characters: a
            // 20-character name gives 29 characters, trimmed to 23.
            return buildTag("TRuntime.", name);
        }
        return "TRuntime." + name;
    }

    public static String buildTag(String prefix, String name) {
        String tag = prefix + name;
        // Tags of 23 characters or fewer are returned unchanged.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    public static void logInfo(String tag, String format, Object input) {
        String combinedtag = prefixTag(tag);
        // The message is formatted only when the level is enabled for the combined tag, so
        // disabled levels skip String.format.
        if (Log.isLoggable(combinedtag, Log.INFO)) {
            String message = String.format(format, input);
        }
    }

    public static void logDebug(String tag, String format, Object input) {
        String combinedtag = prefixTag(tag);
        if (Log.isLoggable(combinedtag, Log.DEBUG)) {
            String message = String.format(format, input);
        }
    }

    public static void logWarn(String tag, String format, Object input) {
        String combinedtag = prefixTag(tag);
        if (Log.isLoggable(combinedtag, Log.WARN)) {
            String message = String.format(format, input);
        }
    }

    /**
     * Works like logDebug but takes a varargs array, which goes straight to String.format.
     */
    public static void logDebugAll(String tag, String format, Object... input) {
        String combinedtag = prefixTag(tag);
        if (Log.isLoggable(combinedtag, Log.DEBUG)) {
            String message = String.format(format, input);
        }
    }
}
