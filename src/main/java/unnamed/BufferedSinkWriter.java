/*
 * Writes byte arrays and ByteBuffers to a ByteStreamChannel. Arrays are wrapped into a ByteBuffer
 * and passed to writeRemaining, which checks the buffer span. writeLimited then narrows the limit
 * for one sink.write call and restores it afterwards. close reaches the sink at most once after a
 * successful close, tracked by the volatile closed flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferedSinkWriter implements WriteHandler {
   public volatile boolean closed;
   public ByteStreamChannel sink;

   public BufferedSinkWriter(ByteStreamChannel sink) {
      this.sink = sink;
   }

   public void writeRemaining(ByteBuffer data) throws IOException {
      int pos = data.position();
      int lim = data.limit();
      if (pos > lim) {
         IoExceptions2.throwIoException("Buffer position greater than limit");
         return;
      }

      // Passes the remaining count as the length, so the whole remaining span goes to
      // writeLimited.
      this.writeLimited(data, 0, lim - pos);
   }

   @Override
   public void close() throws IOException {
      // closed is set only after sink.close returns, so a close that throws can be retried.
      if (!this.closed) {
         this.sink.close();
         this.closed = true;
      }

   }

   @Override
   public void flush() throws IOException {
      this.sink.flush();
   }

   @Override
   public void writeLimited(ByteBuffer data, int offs, int len) throws IOException {
      int pos = data.position();
      int oldLim = data.limit();
      // The limit is cut only when more than len bytes remain. For example, position 4, limit 20
      // and len 10 give limit 14.
      if (oldLim - pos > len) {
         ((Buffer)data).limit(pos + len);
      }

      this.sink.write(data);
      ((Buffer)data).limit(oldLim);
   }

   @Override
   public void write(byte[] data) throws IOException {
      this.write(data, 0, data.length);
   }

   @Override
   public void write(byte[] data, int offs, int len) throws IOException {
      ByteBuffer buffer = ByteBuffer.wrap(data, offs, len);
      // Zero-length writes never reach the sink.
      if (len > 0) {
         this.writeRemaining(buffer);
      }

   }
}
