/*
 * Locates a metadata block inside big-endian binary data and hands it to BufferTable2. A directory
 * of tagged entries gives the offset of one table. That table's rows then give the block's offset,
 * counted from the table, and its size. Offsets are compared with positions in the source, so they
 * count from the start of the buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IsoMetadataParser {
    private static final long VALUE_NOT_FOUND = -1;

    /**
     * Widens without keeping the sign: a short of -1 becomes 65535 and an int of -1 becomes
     * 4294967295.
     */
    public static int toUnsignedShort(final short signedValue) {
        return signedValue & 0xFFFF;
    }

    public static long toUnsignedInt(final int signedValue) {
        return signedValue & 0xFFFFFFFFL;
    }

    public interface DataSource {

        int readInt();

        long getPosition();

        void skip(final int bytes);

        int readUnsignedShort();

        long readUnsignedInt();
    }

    public static class BoxLocation {
        public final long offset;
        public final long size;

        public BoxLocation(final long offset, final long size) {
            this.offset = offset;
            this.size = size;
        }

        public long getOffset() {
            return offset;
        }
    }

    public static class ByteBufferSource implements DataSource {
        public final ByteBuffer buffer;

        public ByteBufferSource(final ByteBuffer buffer) {
            this.buffer = buffer;
            // Forces big-endian order on the buffer it receives, which is the caller's own object.
            this.buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readInt() {
            return buffer.getInt();
        }

        @Override
        public long getPosition() {
            return buffer.position();
        }

        @Override
        public void skip(final int bytes) {
            ((Buffer) buffer).position(buffer.position() + bytes);
        }

        @Override
        public int readUnsignedShort() {
            return toUnsignedShort(buffer.getShort());
        }

        @Override
        public long readUnsignedInt() {
            return toUnsignedInt(buffer.getInt());
        }
    }

    public static BoxLocation findMetadataBox(final DataSource source) {
        source.skip(4);

        final int entries = source.readUnsignedShort();
        // A directory of more than 100 entries is rejected as unreadable.
        if (entries > 100) {
            Exceptions5.throwUnchecked("Cannot read metadata.");
            return null;
        }

        source.skip(6);
        long metadataOffset = VALUE_NOT_FOUND;

        // Each directory entry spans 16 bytes: a tag, four skipped bytes, an unsigned offset and
        // four more skipped bytes. The first matching entry wins.
        for (int i = 0; i < entries; i++) {
            final int currentName = source.readInt();
            source.skip(4);
            final long currentOffest = source.readUnsignedInt();
            source.skip(4);

            // tag of the table that holds the metadata list
            if (1835365473 == currentName) {
                metadataOffset = currentOffest;
                break;
            }
        }

        if (metadataOffset == VALUE_NOT_FOUND) {
            Exceptions5.throwUnchecked("Cannot read metadata.");
            return null;
        }

        // Jumps forward to the table, so the table must lie after the directory; 12 bytes are then
        // skipped before the row count.
        source.skip((int)(metadataOffset - source.getPosition()));
        source.skip(12);

        final long rows = source.readUnsignedInt();

        for(int i = 0; i < rows; i++) {
            final int currentName = source.readInt();
            final long currentOffest = source.readUnsignedInt();
            final long currentSize = source.readUnsignedInt();

            // tags of the entry that locates the metadata
            if (1164798569 == currentName || 1701669481 == currentName) {
                // Row offsets count from the table: a table at 1000 with a row offset of 40 gives
                // a block at 1040.
                return new BoxLocation(metadataOffset + currentOffest, currentSize);
            }
        }

        Exceptions5.throwUnchecked("Cannot read metadata.");

        return null;
    }

    public static BufferTable2 readMetadata(final ByteBuffer buffer) {
        // Working on a duplicate leaves the caller's buffer position untouched. The duplicate
        // starts at the same position, so the directory is read from there.
        final ByteBuffer bb = buffer.duplicate();
        ((Buffer) bb).position((int)findMetadataBox(new ByteBufferSource(bb)).getOffset());
        return BufferTable2.parse(bb);
    }
}
