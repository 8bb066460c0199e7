/*
 * Creates transport chunks, giving each one the next number from a shared AtomicLong. The numbers
 * are unique and increase even across threads. createPooledTransport takes a buffer from the pool
 * and passes the buffer, the pool and the number to the pooled chunk type. createWrappedTransport
 * wraps a buffer supplied by the caller without touching the pool.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class TransportFactory2 {
   public final org.simpleframework.transport.new_ bufferPool;
   public final AtomicLong sequence;

   public TransportFactory2(int chunkSize, int poolSize) {
      // chunkSize and poolSize are passed straight to the pool constructor.
      this.bufferPool = new org.simpleframework.transport.new_(chunkSize, poolSize);
      this.sequence = new AtomicLong();
   }

   public Chunk createPooledTransport() {
      // getAndIncrement starts at 0, so the first chunk gets 0 and the next 1, whichever method
      // creates it.
      long seq = this.sequence.getAndIncrement();
      ByteBuffer buffer = this.bufferPool.new__3();
      return new org.simpleframework.transport.for_(buffer, this.bufferPool, seq);
   }

   public Chunk createWrappedTransport(ByteBuffer source) {
      long seq = this.sequence.getAndIncrement();
      return new org.simpleframework.transport.else_(source, seq);
   }
}
