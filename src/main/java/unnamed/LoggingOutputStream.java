/*
 * Copies every byte written to the wrapped stream into a LogSink built from the given logger,
 * level and limit, and closes that sink before the wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingOutputStream extends FilterOutputStream {
   public final LogSink logger;

   public LoggingOutputStream(OutputStream stream, Logger logger, Level level, int limit) {
      super(stream);
      this.logger = new LogSink(logger, level, limit);
   }

   @Override
   public void close() throws IOException {
      // The sink is closed first, so it is closed even if closing the wrapped stream then throws.
      this.logger.close();
      super.close();
   }

   public final LogSink getLogger() {
      return this.logger;
   }

   @Override
   public void write(int b) throws IOException {
      this.out.write(b);
      this.logger.write(b);
   }

   @Override
   public void write(byte[] bytes, int offset, int length) throws IOException {
      // Overriding the array form keeps FilterOutputStream from splitting it into single-byte
      // writes; the wrapped stream receives the bytes before the sink does.
      this.out.write(bytes, offset, length);
      this.logger.write(bytes, offset, length);
   }
}
