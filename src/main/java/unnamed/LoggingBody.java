/*
 * Wraps another BodyWriter so that its output goes through a LoggingStream built from the real
 * stream, logger, level and limit.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingBody implements BodyWriter {
   public final BodyWriter delegate;
   public final Logger logger;
   public final Level level;
   public final int limit;

   public LoggingBody(BodyWriter delegate, Logger logger, Level level, int limit) {
      this.delegate = delegate;
      this.logger = logger;
      this.level = level;
      this.limit = limit;
   }

   @Override
   public void writeTo(OutputStream stream) throws IOException {
      LoggingStream logging = new LoggingStream(stream, this.logger, this.level, this.limit);
      try {
         this.delegate.writeTo(logging);
      } finally {
         // Runs in finally, so the LoggingStream output is closed even when the delegate throws.
         // The real stream is flushed only when no exception occurs.
         logging.getOutput().close();
      }

      stream.flush();
   }
}
