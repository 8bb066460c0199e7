/*
 * Reads a table from a little-endian ByteBuffer using BufferTable's offset helpers. parse and
 * parseInto find the table through the 32-bit offset stored at the buffer's position; the getters
 * then read slots 4 and 6, treating a zero slot offset as an absent field.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferTable2 extends BufferTable {
    public final BufferTable2 reset(int i, ByteBuffer byteBuffer) {
        seek(i, byteBuffer);
        return this;
    }

    public final void seek(int i, ByteBuffer byteBuffer) {
        init(i, byteBuffer);
    }

    public static BufferTable2 parseInto(ByteBuffer byteBuffer, BufferTable2 bufferTable2) {
        // order() changes the caller's buffer, so it stays little-endian after this call.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return bufferTable2.reset(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public final FlatBufferTable getElement(FlatBufferTable flatBufferTable, int i) {
        int __offset = __offset(6);
        if (__offset != 0) {
            return flatBufferTable.wrap(__indirect(__vector(__offset) + (i * 4)), this.buffer);
        }
        return null;
    }

    /**
     * Returns the element count of the slot-6 vector that getElement indexes, not a separately
     * stored number.
     */
    public final int getVersion() {
        int __offset = __offset(6);
        if (__offset != 0) {
            return __vector_len(__offset);
        }
        return 0;
    }

    public static BufferTable2 parse(ByteBuffer byteBuffer) {
        return parseInto(byteBuffer, new BufferTable2());
    }

    public final int getRootValue() {
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.buffer.getInt(__offset + this.position);
        }
        return 0;
    }
}
