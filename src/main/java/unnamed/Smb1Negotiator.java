/*
 * Payload that writes a fixed header into an SmbWriteBuffer through writeNegotiate; getSize
 * reports the write position recorded when that header began, and getType returns whatever
 * setFlags last stored. Reading through writeTo is unsupported and always throws.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class Smb1Negotiator implements PacketPayload {
   public int messageLength;
   public int flags;

   public void setFlags(int flags) {
      this.flags = flags;
   }

   // Writes a fixed SMBv1 header and remembers the position where it starts.
   public void writeNegotiate(SmbWriteBuffer buffer) {
      // Captured before any byte is written, so it holds the header's start offset; getSize
      // returns it and it stays 0 until writeNegotiate runs.
      messageLength = buffer.writePosition();
      buffer.putBytes(new byte[]{-1, 83, 77, 66});
      buffer.putByte((byte)114);
      buffer.putUnsignedInt(0L);
      buffer.putByte((byte)24);
      buffer.putUnsignedShort(51283);
      buffer.putUnsignedShort(0);
      buffer.putLong(0L);
      buffer.putZeroShort();
      buffer.putUnsignedShort(0);
      buffer.putUnsignedShort(0);
      buffer.putUnsignedShort(0);
      buffer.putUnsignedShort(0);
   }

   @Override
   public void writeTo(Buffer<?> buffer) {
      throw new UnsupportedOperationException("Receiving SMBv1 messages not supported in SMBJ");
   }

   @Override
   public int getSize() {
      return messageLength;
   }

   @Override
   public int getType() {
      return flags;
   }
}
