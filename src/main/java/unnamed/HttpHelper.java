/*
 * Static HTTP helpers that read a numeric content-length header, recognise a datatransport user
 * agent, and finish then release a response.
 */
package unnamed;

import java.util.regex.Pattern;

public final class HttpHelper {
    /**
     * Matches when a "datatransport/" token with a non-empty version is followed by " android/"
     * and then either the end or whitespace, with the first token at the start or after
     * whitespace. For example, "x datatransport/1 android/" matches.
     */
    public static final Pattern USER_AGENT_PATTERN =
            Pattern.compile("(^|.*\\s)datatransport/\\S+ android/($|\\s.*)");

    /**
     * Returns null and logs a debug line when the header value is not a valid number.
     */
    public static Long parseContentLength(Marker2 connection) {
        Long contentLength = null;
        try {
            contentLength = Long.valueOf(connection.parseHeader("content-length"));
        } catch (NumberFormatException number2) {
            DebugLogger.getInstance().debug(
                    "The content-length value is not a valid number");
        }
        return contentLength;
    }

    /**
     * True for a null header or one that does not match the pattern.
     */
    public static boolean isNotDataTransportAgent(String userAgentHeader) {
        return userAgentHeader == null || !HttpHelper.USER_AGENT_PATTERN.matcher(
                userAgentHeader).matches();
    }

    public static void closeResponse(ConnectionStats response) {
        if (!response.isDone()) {
            response.finish();
        }
        response.release();
    }
}
