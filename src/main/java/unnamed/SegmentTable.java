/*
 * Holds a byte block and a list of segments, each with an offset, a size and a length. writeTo
 * serializes them in a fixed order: the raw bytes, a header of the segment count and a zero, then
 * four fields per segment. The list is copied at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SegmentTable {
    public List<Segment> entries;
    public byte[] data;

    /**
     * Static constant identifier that is not used anywhere in this class.
     */
    public static long getFormatId() {
        return 1343730L;
    }

    public List<Segment> getEntries() {
        return entries;
    }

    public byte[] getData() {
        return data;
    }

    public static final class Segment {
        public long offset;
        public long size;
        public long length;

        public Segment(long offset, long size, long length) {
            this.offset = offset;
            this.size = size;
            this.length = length;
        }

        public long getLength() {
            return this.length;
        }

        public long getOffset() {
            return this.offset;
        }

        public long getSize() {
            return this.size;
        }
    }

    /**
     * The entries are copied into a new list, so later changes to the caller's list do not alter
     * this table.
     */
    public SegmentTable(byte[] bArr, List<Segment> list) {
        this.entries = new ArrayList<>();
        this.data = bArr;
        this.entries.addAll(list);
    }

    /**
     * Layout: data bytes, then count and 0, then offset, size, length and 0 for each segment. For
     * example, two segments give the bytes, then 2 and 0, then two groups of four fields.
     */
    public void writeTo(SmbWriteBuffer smbWriteBuffer) {
        smbWriteBuffer.write(getData());
        smbWriteBuffer.putLong(getEntries().size());
        smbWriteBuffer.putLong(0L);
        for (Segment segment : getEntries()) {
            smbWriteBuffer.putOffset(segment.getOffset());
            smbWriteBuffer.putOffset(segment.getSize());
            smbWriteBuffer.putLong(segment.getLength());
            smbWriteBuffer.putLong(0L);
        }
    }
}
