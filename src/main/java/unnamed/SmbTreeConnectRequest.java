/*
 * Tree connect message. writeBody emits the session id, a zero short, a zero int and then the
 * response FileId, which must be set beforehand. readBody puts the structure size and a short 2
 * into the buffer.
 */
package unnamed;

public class SmbTreeConnectRequest extends SmbMessage2 {
   public FileId response;

   @Override
   public void writeBody(SmbWriteBuffer buffer) {
      buffer.putLong(this.sessionId);
      buffer.putZeroShort();
      buffer.putZeroInt();
      this.response.write(buffer);
   }

   @Override
   public void readBody(SmbWriteBuffer buffer) {
      buffer.putStructureSize();
      buffer.putShort(2);
   }
}
