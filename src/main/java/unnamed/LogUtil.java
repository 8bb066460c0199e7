/*
 * Joins log arguments into one message, each followed by ", ", only when the logger's level is
 * enabled, so nothing is built otherwise.
 */
package unnamed;

import org.slf4j.Logger;

public class LogUtil {
    /**
     * Example: logDebug(log, "a", 3) writes "a, 3, ". A null argument appears as "null", and with
     * no arguments the message is empty.
     */
    public static void logDebug(Logger logger, Object... messages) {
        if (logger.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            for (Object message : messages) {
                sb.append(message).append(", ");
            }
            logger.debug(sb.toString());
        }
    }

    public static void logInfo(Logger logger, Object... messages) {
        // Same joining as logDebug, at info level.
        if (logger.isInfoEnabled()) {
            StringBuilder sb = new StringBuilder();
            for (Object message : messages) {
                sb.append(message).append(", ");
            }
            logger.info(sb.toString());
        }
    }

    public static void logWarning(Logger logger, Object... messages) {
        // Same joining as logDebug, at warn level.
        if (logger.isWarnEnabled()) {
            StringBuilder sb = new StringBuilder();
            for (Object message : messages) {
                sb.append(message).append(", ");
            }
            logger.warn(sb.toString());
        }
    }
}
