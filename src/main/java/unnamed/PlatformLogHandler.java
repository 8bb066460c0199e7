/*
 * publish passes each record's logger name as the tag, its level mapped by LevelMapper, its
 * message and its thrown error to LoggerBackend.INSTANCE. close and flush do nothing, because
 * publish keeps nothing buffered.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Forwards java.util.logging records to the LoggerBackend.
 */
public final class PlatformLogHandler extends Handler {

  public static final PlatformLogHandler INSTANCE = new PlatformLogHandler();

  @Override
  public void publish(LogRecord record) {
    final LoggerBackend backend = LoggerBackend.INSTANCE;

    final String tag = record.getLoggerName();

    final int logLevel = LevelMapper.map(record);
    // getMessage returns the raw message, so any record parameters are not substituted.
    final String message = record.getMessage();

    final Throwable error = record.getThrown();

    backend.log(tag, logLevel, message, error);
  }

  @Override
  public void close() {
    // no-op
  }

  @Override
  public void flush() {
    // no-op
  }
}
