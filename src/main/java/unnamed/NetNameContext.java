/*
 * SMB2 negotiate context carrying one net name, which it writes to and reads from the buffer with
 * Charsets4.CHARSET.
 */
package unnamed;

public class NetNameContext extends SmbNegotiateContext {
   public String netName;

   public NetNameContext() {
      super(NegotiateContextType.SMB2_NETNAME_NEGOTIATE_CONTEXT_ID);
   }

   @Override
   public int encodedLength(SmbWriteBuffer buffer) {
      // Writes the name as a side effect of computing the length. netName must be set first, or
      // the length() call throws.
      buffer.writeString(this.netName, Charsets4.CHARSET);
      // Two bytes per character
      return 2 + this.netName.length() * 2;
   }

   @Override
   public void decode(SmbWriteBuffer buffer, int length) {
      this.netName = buffer.readString(Charsets4.CHARSET);
   }
}
