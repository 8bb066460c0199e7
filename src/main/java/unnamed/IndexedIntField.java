/*
 * Reads one 4-byte int from a media box, big-endian when the box is compressed and little-endian
 * otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexedIntField extends IntField {

	public IndexedIntField(ByteSource5 dataSource, MediaBoxReader box, int offsetWithinBox) throws IOException {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.order(box.isCompressed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// E.g. dataOffset 100, offsetWithinBox 4, trackIndex 2: 100 + 8 + 28 = 136.
		long offset = box.dataOffset + offsetWithinBox * box.trackIndex + 28L;
		value = dataSource.readInt(buffer, offset);
	}


}
