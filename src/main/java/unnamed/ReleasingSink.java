/*
 * Implements a byte sink that discards every write and flush. Its only effect is that closing it
 * unregisters key from owner.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ReleasingSink implements ByteSink {

    public final EventSource2 owner;
    public final ByteSink2 key;

    public ReleasingSink(ByteSink2 key, EventSource2 owner) {
      this.owner = owner;
      this.key = key;
    }

    @Override
    public void close() {
      // The stored key is unregistered, not this sink itself.
      owner.unregister(key);
    }

    @Override
    public void writeBytes(byte[] data, int offset, int length) {
      // ignored.
    }

    @Override
    public void writeByteBuffer(ByteBuffer byteBuffer, int offset, int length) {
      // ignored.
    }

    @Override
    public void flush() {
      // ignored.
    }
}
