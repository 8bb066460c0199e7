/*
 * Reads a table in a ByteBuffer through relative offsets, and reset must run first. reset sets the
 * table start, finds a lookup table by subtracting the int stored at that start, and takes that
 * table's first short as a bound. getShortAt reads shorts from the lookup table below the bound
 * and returns 0 past it.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferReader {

    public int baseOffset;
    public int tableOffset;

    public int limit;

    public ByteBuffer buffer;
    public FactoryProvider cache;

    public FlatBufferReader() {
        this.cache = FactoryProvider.getInstance();
    }


    public int getTableEnd(int fieldID) {
        final int lookup = baseOffset + fieldID;
        // Example: base 100, fieldID 8 and an int of 20 at byte 108 give 132.
        return lookup + buffer.getInt(lookup) + 4;
    }

    public int getIndirectOffset(int pos) {
        final int pos2 = pos + baseOffset;
        final int pos3 = pos2 + buffer.getInt(pos2);
        return buffer.getInt(pos3);
    }

    public int getOffset(int pos) {
        return buffer.getInt(pos) + pos;
    }

    public int getShortAt(int byteOffset) {
        return byteOffset < limit
                ? buffer.getShort(tableOffset + byteOffset)
                : 0;
    }


    public void reset(int startPos, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.baseOffset = startPos;
            this.tableOffset = baseOffset - buffer.getInt(startPos);
            this.limit = this.buffer.getShort(this.tableOffset);
        } else {
            this.baseOffset = 0;
            this.tableOffset = 0;
            this.limit = 0;
        }
    }
}
