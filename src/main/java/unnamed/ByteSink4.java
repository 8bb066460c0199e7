package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink4 extends Closeable, Flushable {
   void write2(Buffer3 source, long byteCount);

   @Override
   void close();

   @Override
   void flush();

   Timeout timeout();
}
