/*
 * Declares a byte sink that takes a count of bytes from an okio Buffer, with flush, close and a
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface ByteSink4 extends Closeable, Flushable {
   void write2(Buffer source, long byteCount);

   @Override
   void close();

   @Override
   void flush();

   Timeout timeout();
}
