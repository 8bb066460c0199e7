/*
 * Wraps content bytes and a definite flag in a BitStringBase and encodes them through AsnWriter,
 * passing the constant 3 on every write. The static helpers encode caller-supplied ranges and
 * lengths the same way, without needing an instance.
 */
package unnamed;

import java.io.IOException;

public class RawBuffer extends BitStringBase {
   public RawBuffer(byte[] contents, boolean definite) {
      super(contents, definite);
   }

   public static void writeBytes(AsnWriter writer, boolean withTag, byte padByte, byte[] data, int offset, int length) throws IOException {
      // padByte is handed to the writer ahead of the data range.
      writer.writePrefixedEncoded(withTag, 3, padByte, data, offset, length);
   }

   public static void writeChunk(AsnWriter writer, boolean withTag, byte[] data, int offset, int length) throws IOException {
      writer.writeEncodedRange(withTag, 3, data, offset, length);
   }

   @Override
   public void writeTo(AsnWriter writer, boolean withTag) throws IOException {
      writer.writeEncoded(withTag, 3, this.contents);
   }

   @Override
   public boolean isFinished() {
      return false;
   }

   @Override
   public int getEncodedLength(boolean withTag) {
      // The length depends only on withTag and the content length, so it matches encodeLength for
      // the same arguments.
      return AsnWriter.getEncodingLength(withTag, this.contents.length);
   }

   public static int encodeLength(boolean withTag, int length) {
      return AsnWriter.getEncodingLength(withTag, length);
   }

   @Override
   public Asn1Primitive toSource() {
      // Returns this object itself, with no conversion.
      return this;
   }
}
