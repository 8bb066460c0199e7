/*
 * Writes and reads the SMB2 LOGOFF message, whose body is a 16-bit structure size of 4 plus two
 * reserved bytes. It carries the session id while the tree id is 0.
 */
package unnamed;

public class Smb2LogoffRequest extends Smb2Message {

    public Smb2LogoffRequest() {}

    public Smb2LogoffRequest(Session6 session, long sessionId) {
        super(0x04, session, Smb2Command.SMB2_LOGOFF, sessionId, 0L);
    }

    @Override
    public void readBody(ByteSource4 buffer) {
        buffer.readUInt16(); // structure size
        buffer.skip(2); //log off : reserved
    }

    @Override
    public void writeBody(ByteSource4 buffer) {
        buffer.writeUInt16(structureSize); // structure size
        buffer.writeReserved(2); //log off : reserved
    }
}
