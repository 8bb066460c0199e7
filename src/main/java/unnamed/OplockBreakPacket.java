/*
 * Builds an SMB2 oplock break message. The constructor passes 36 and the command to SmbMessage2.
 * writeBody then writes its fields in order: sessionId as 16 bits, zero fill, the key bytes,
 * persistentId, and eight trailing zero bytes.
 */
package unnamed;

public class OplockBreakPacket extends SmbMessage2 {
    public final LeaseKey fileId;
    public final long persistentId;

    public OplockBreakPacket(SmbSession2 session, long tid, long sessionId, LeaseKey fileId, long persistentId) {
        super(36, session, Smb2Command.SMB2_OPLOCK_BREAK, tid, sessionId);
        this.fileId = fileId;
        this.persistentId = persistentId;
    }

    @Override
    public void writeBody(SmbWriteBuffer writeBuffer) {
        writeBuffer.putUInt16(sessionId);
        writeBuffer.putZeroShort();
        writeBuffer.putZeroInt();
        writeBuffer.putBytes(fileId.copyBytes());
        writeBuffer.putLong(persistentId);
        writeBuffer.putZeros(8);
    }
}
