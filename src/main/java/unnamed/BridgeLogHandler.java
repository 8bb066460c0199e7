/*
 * Routes java.util.logging records into LogBridge, passing the logger name, the mapped level, the
 * message and the throwable.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class BridgeLogHandler extends Handler {
    public static final BridgeLogHandler INSTANCE = new BridgeLogHandler();

    @Override
    public void publish(LogRecord record) {
        LogBridge.INSTANCE.log(record.getLoggerName(), LogLevels.toLevel(record), record.getMessage(), record.getThrown());
    }

    /**
     * Nothing is buffered here, so flush and close have no work.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
