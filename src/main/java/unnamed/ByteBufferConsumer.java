/*
 * Callback contract that receives ByteBuffer data to write, one buffer per call.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferConsumer {

    void write(ByteBuffer buffer);
}
