/*
 * An SMB message whose writeBody emits the session id followed by a zero int, while readBody calls
 * writeZeros with 4.
 */
package unnamed;

public class SchemaWriter extends SmbMessage2 {
    @Override
    public void readBody(SmbWriteBuffer smbWriteBuffer) {
        smbWriteBuffer.writeZeros(4);
    }

    @Override
    public void writeBody(SmbWriteBuffer smbWriteBuffer) {
        smbWriteBuffer.writeInt(this.sessionId);
        smbWriteBuffer.writeInt(0);
    }
}
