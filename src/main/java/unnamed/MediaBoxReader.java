/*
 * Abstract reader state with public header fields for version, flags, counts, offsets and file
 * length. Three abstract methods read blocks, tracks and chunks, and each may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class MediaBoxReader {
    public int trackIndex;
    public int chunkCount;
    public int headerLength;
    public boolean isCompressed;
    public int version;
    public int flags;
    public int tableEntryCount;
    public long dataOffset;
    public long fileLength;

    public abstract MediaBlock readBlockAt(long idx) throws IOException;

    public abstract MediaTrack readTrack(int index) throws IOException;

    public abstract MediaChunk readChunk(long idx, int index) throws IOException;
}
