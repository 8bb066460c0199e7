package unnamed;

import android.util.Log;

/** Writes log records to the Android log, from the priority LogLevels sets up. */
public final class LogBridge {
    public static final LogBridge INSTANCE = new LogBridge();

    /** Android refuses tags longer than 23 characters. */
    private static final int MAX_TAG_LENGTH = 23;

    private LogBridge() {
    }

    public void log(String loggerName, int priority, String message, Throwable thrown) {
        if (priority < LogLevels.getLevel()) {
            return;
        }
        String tag = loggerName == null ? "" : loggerName;
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(tag.length() - MAX_TAG_LENGTH);
        }
        String text = message == null ? "" : message;
        if (thrown != null) {
            text = text + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(priority, tag, text);
    }
}
