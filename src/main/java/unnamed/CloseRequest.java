/*
 * Builds a message that closes one open file by its FileId, and reads a body of timestamps, sizes
 * and attribute bytes into the same object's public fields. The four-argument constructor prepares
 * an outgoing message, and the empty one leaves every field unset until readBody fills them.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class CloseRequest extends SmbMessage2 {
    public FileId fileId;

    public WindowsFileTime createdTime;
    public WindowsFileTime accessedTime;
    public WindowsFileTime writtenTime;
    public WindowsFileTime changedTime;
    public long allocationSize;
    public long endOfFile;
    public byte[] attributes;

    public CloseRequest(SmbSession2 header, long sessionId, long treeId, FileId fileId) {
        super(24, header, Smb2Command.SMB2_CLOSE, sessionId, treeId);
        this.fileId = fileId;
    }

    public CloseRequest() {
    }

    @Override
    public void readBody(SmbWriteBuffer buffer) throws Buffer.BufferException {
        // leading fixed fields are read and ignored
        buffer.readUInt16();
        buffer.readUInt16();
        // Skipping 4 more bytes puts the first timestamp at offset 8 of the body, and the reads
        // after it must stay in this order.
        buffer.skip(4);

        createdTime = UuidCodec.readLongValue(buffer);
        accessedTime = UuidCodec.readLongValue(buffer);
        writtenTime = UuidCodec.readLongValue(buffer);
        changedTime = UuidCodec.readLongValue(buffer);
        allocationSize = buffer.readUInt64();
        endOfFile = buffer.readUInt64();
        attributes = buffer.readRawBytes(4);
    }

    @Override
    public void writeBody(SmbWriteBuffer buffer) {
        buffer.putUInt16(structureSize);
        buffer.putUInt16(0x01);
        buffer.putZeroInt();
        // Only the four-argument constructor sets fileId, so writeBody depends on that
        // constructor.
        fileId.write(buffer);
    }
}
