/*
 * Builds an SMB2 WRITE request whose data is capped at maxWriteSize. It writes the fixed fields
 * first and then one chunk of the data.
 */
package unnamed;

public class WriteRequest extends Smb2Packet {
    public final FileId fileId;
    public final InputStreamBase writeData;

    public WriteRequest(Session6 session, FileId fileId, long treeId, long sessionId,
                        InputStreamBase writeData, int maxWriteSize) {
        // The chunk is the smaller of maxWriteSize and the data length. For example, 65536 and
        // 100000 give 65536.
        super(49, session, Smb2Command.SMB2_WRITE, treeId, sessionId, Math.min(maxWriteSize, writeData.getLength()));
        this.fileId = fileId;
        this.writeData = writeData;
    }

    @Override
    public void writeTo(ByteSource4 buffer) {
        buffer.writeUInt16(structureSize);
        buffer.writeUInt16(0x0070);
        buffer.writeUInt32(getChunkLength());
        buffer.writeUInt64(writeData.getOffset());
        fileId.write(buffer);
        buffer.writeUInt32(0L);
        // Data length minus the chunk length, floored at zero. For example, 100000 − 65536 =
        // 34464.
        buffer.writeUInt32(Math.max(0, writeData.getLength() - getChunkLength()));
        buffer.writeUInt16(0);
        buffer.writeUInt16(0);
        buffer.writeUInt32(0L);
        writeData.writeChunk(buffer, getDataSize());
    }
}
