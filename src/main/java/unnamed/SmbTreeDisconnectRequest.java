/*
 * SMB2 tree disconnect message whose base is given structure size 4. Its body is the session id
 * followed by two zero bytes.
 */
package unnamed;

public class SmbTreeDisconnectRequest extends SmbMessage2 {
   public SmbTreeDisconnectRequest(SmbDialect dialect, long sessionId, long treeId) {
      super(4, dialect, SmbCommand.SMB2_TREE_DISCONNECT, sessionId, treeId);
   }

   @Override
   public void writeBody(SmbWriteBuffer buffer) {
      buffer.putLong(this.sessionId);
      buffer.putZeros(2);
   }

   @Override
   public void readBody(SmbWriteBuffer buffer) {
      // Puts the structure size and then the short value 2 into the buffer.
      buffer.putStructureSize();
      buffer.putShort(2);
   }

   public SmbTreeDisconnectRequest() {
   }
}
