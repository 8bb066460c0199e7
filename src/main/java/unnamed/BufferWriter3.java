/*
 * A single callback that writes its content into a given ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferWriter3 {

	void write(ByteBuffer buffer);
}
