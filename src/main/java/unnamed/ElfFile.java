/*
 * Reads a fixed set of header fields from a ByteSource5 at construction and serves chunk, block
 * and track readers over the same source. Each reader is created fresh on every call and receives
 * this object, so it can use the header values read here.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends MediaBoxReader {
    public final ByteSource5 source;
    public ElfFile(boolean isCompressed, ByteSource5 source) throws IOException {
        this.isCompressed = isCompressed;
        this.source = source;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // isCompressed picks the byte order for every header read: true means big-endian and false
        // means little-endian. The single 4-byte buffer is reused for all the reads.
        buffer.order(isCompressed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.chunkCount = source.readHalf(buffer, 16L);
        this.fileLength = source.readWord(buffer, 28L);
        this.dataOffset = source.readWord(buffer, 32L);
        this.version = source.readHalf(buffer, 42L);
        this.headerLength = source.readHalf(buffer, 44L);
        this.trackIndex = source.readHalf(buffer, 46L);
        this.tableEntryCount = source.readHalf(buffer, 48L);
        this.flags = source.readHalf(buffer, 50L);
    }

    @Override
    public TimestampRange readChunk(long offset, int length) throws IOException {
        return new IndexEntry2(source,this, offset, length);
    }
    @Override
    public TimeWindow readBlockAt(long offset) throws IOException {
        return new IndexEntry(source, this, offset);
    }

    @Override
    public IntField readTrack(int trackIndex) throws IOException {
        return new IndexedIntField(source, this, trackIndex);
    }


}
