/*
 * Builds an SMB2 IOCTL request and writes its body into a PacketBuffer. The constructor passes
 * Request4 structure size 57 and the larger of the output buffer's size and maxOutputSize. writeTo
 * emits the fixed fields in order, then pads and streams the output buffer's data.
 */
package unnamed;

public class Smb2IoctlPacket extends Request4 {

    public final long fileId;
    public final FileId sessionInfo;
    public final DataBlock outputBuffer;
    public final boolean isFlagged;
    public long maxOutputSize;

    public Smb2IoctlPacket(Session2 session, long sessionId, long treeId, long fileId, FileId sessionInfo, DataBlock outputBuffer, boolean isFlagged, int maxOutputSize) {
        super(57, session, Smb2Command.SMB2_IOCTL, sessionId, treeId, Math.max(outputBuffer.getSize(), maxOutputSize));
        this.fileId = fileId;
        this.sessionInfo = sessionInfo;
        this.outputBuffer = outputBuffer;
        this.isFlagged = isFlagged;
        this.maxOutputSize = maxOutputSize;
    }

    public long getFileId() {
        return this.fileId;
    }

    @Override
    public void writeTo(final PacketBuffer buffer) {
        buffer.writeUInt16(this.structureSize);
        buffer.writeReserved();
        buffer.writeValue(this.fileId);
        this.sessionInfo.write(buffer);
        // A non-empty buffer writes 120 and its size into these two fields. An empty one writes
        // two zeros.
        if (this.outputBuffer.getSize() > 0) {
            buffer.writeValue(120L);
            buffer.writeValue(this.outputBuffer.getSize());
        }
        else {
            buffer.writeValue(0L);
            buffer.writeValue(0L);
        }
        buffer.writeValue(0L);
        buffer.writeValue(0L);
        buffer.writeValue(0L);
        buffer.writeValue(this.maxOutputSize);
        buffer.writeValue(this.isFlagged ? 1L : 0L);
        buffer.pad();
        // This loop ends only when getSize reaches 0, so DataBlock.writeTo must consume data on
        // each call.
        while (this.outputBuffer.getSize() > 0) {
            this.outputBuffer.writeTo(buffer);
        }
    }
}
