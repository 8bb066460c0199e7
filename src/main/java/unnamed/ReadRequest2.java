/*
 * Builds an SMB2 read request for an opened file. The base class gets structure size 49 and the
 * requested length, and writeBody writes the fixed body with that length, the offset and the file
 * id.
 */
package unnamed;

/**
 * Read request for an already opened file.
 */
public class ReadRequest2 extends Smb2RequestBase {
    public final FileId file;
    public final long offset;

    public ReadRequest2(SmbSession2 session, FileId file, long flags, long treeId,
                        long offset, int dataLength) {
        super(49, session, Smb2Command.SMB2_READ, flags, treeId, dataLength);
        this.file = file;
        this.offset = offset;
    }

    @Override
    public void writeBody(SmbWriteBuffer buffer) {
    buffer.putUInt16(structureSize);
    // Padding and flags, both zero.
    buffer.putUInt8((byte) 0);
    buffer.putUInt8((byte) 0);
    buffer.putUInt32(getDataLength());
    buffer.putUInt64(offset);
    file.write(buffer);
    // MinimumCount of 1, followed by a zero Channel, zero RemainingBytes and empty channel info.
    buffer.putUInt32(1L);
    buffer.putUInt32(0L);
    buffer.putUInt32(0L);
    buffer.putUInt16(0);
    buffer.putUInt16(0);
    // A single zero byte for the buffer field, which the structure size of 49 counts.
    buffer.putUInt8((byte) 0);
    }
}
