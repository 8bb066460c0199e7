package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/** The lowest Android log priority the app's log bridge writes, and the priority of a log record. */
public final class LogLevels {
    private static volatile int level = Log.VERBOSE;

    private LogLevels() {
    }

    public static void setLevel(int minPriority) {
        level = minPriority;
    }

    public static int getLevel() {
        return level;
    }

    /** Above INFO is a warning, INFO is info, and anything finer is debug. */
    public static int toLevel(LogRecord record) {
        int value = record.getLevel().intValue();
        if (value > Level.INFO.intValue()) {
            return Log.WARN;
        }
        return value == Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    }
}
