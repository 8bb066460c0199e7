/*
 * Holds an encoded byte block together with key parameters. The bytes pass through
 * ByteArrayUtil.copy when stored and again when read back, although the field itself is public.
 */
package unnamed;

public class EncodedDataBlock extends AsymmetricKeyBase {
   public final byte[] encodedBytes;

   public EncodedDataBlock(KeyParameters parameters, byte[] encodedBytes) {
      super(false, parameters);
      this.encodedBytes = ByteArrayUtil.copy(encodedBytes);
   }

   public byte[] getEncoded() {
      return ByteArrayUtil.copy(this.encodedBytes);
   }
}
