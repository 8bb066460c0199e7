/*
 * Models an SMB2 CLOSE exchange. writeBody emits the request: the structure size, a flag value,
 * padding and the file id. readBody parses the reply's four handle fields and two sizes into this
 * object's fields.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class Smb2CloseRequest extends Smb2Message {
    public byte[] reserved;
    // The file handle
    public FileId fileId;
    public long allocationSize;
    public FileHandle2 changeTime;
    public FileHandle2 creationTime;
    public long endOfFile;
    public FileHandle2 lastAccessTime;
    public FileHandle2 lastWriteTime;

    /**
     * Leaves every field at its default; the response fields are filled only by readBody.
     */
    public Smb2CloseRequest() {
    }

    public Smb2CloseRequest(Session6 session, long treeId, long processId, FileId fileId) {
        super(24, session, Smb2Command.SMB2_CLOSE, treeId, processId);
        this.fileId = fileId;
    }

    /**
     * Reads strictly in wire order. Each call advances the source, so reordering or dropping a
     * skip misaligns every later field.
     */
    @Override
    public void readBody(ByteSource4 byteSource4) throws Buffer.BufferException {
        byteSource4.skipShort();
        byteSource4.skipShort();
        // Reserved bytes
        byteSource4.skip(4);
        creationTime = HandleReader.readHandle(byteSource4);
        lastAccessTime = HandleReader.readHandle(byteSource4);
        lastWriteTime = HandleReader.readHandle(byteSource4);
        changeTime = HandleReader.readHandle(byteSource4);
        allocationSize = byteSource4.readLong();
        endOfFile = byteSource4.readLong();
        reserved = byteSource4.readBytes(4);
    }

    @Override
    public void writeBody(ByteSource4 byteSource4) {
        byteSource4.writeValue(structureSize);
        byteSource4.writeValue(1);
        byteSource4.writePadding();
        fileId.write(byteSource4);
    }

}
