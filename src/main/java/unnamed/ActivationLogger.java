/*
 * Sends debug messages to the "angus.activation" JDK logger at FINE level, and also to standard
 * output when the angus.activation.debug system property is true. Both switches are read once,
 * when the class loads.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ActivationLogger {

    public static final Level LEVEL = Level.FINE;

    public static boolean debugEnabled = false;

    public static Logger logger;

    static {
        try {
            // Boolean.getBoolean is true only when the property equals "true", ignoring case; any
            // failure while reading it leaves the flag false.
            debugEnabled = Boolean.getBoolean("angus.activation.debug");
        } catch (Throwable thr) {
        }
        logger = Logger.getLogger("angus.activation");
    }

    public ActivationLogger() {
    }

    /**
     * Check if output of debugging information is enabled.
     */
    public static boolean isDebugEnabled() {
        return (debugEnabled || logger.isLoggable(LEVEL));
    }

    /**
     * Output a debugging log message.
     */
    public static void debug(String msg) {
        if (! isDebugEnabled()) {
            return;
        }
        if (debugEnabled) {
            System.out.println(msg);
        }
        // Logging runs whenever either switch is on, and the logger drops the record itself if
        // FINE is not loggable.
        logger.log(LEVEL, msg);
    }
}
