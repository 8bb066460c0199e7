/*
 * Pairs key-type parameters with public key bytes. The byte length is checked against the
 * parameters at construction.
 */
package unnamed;

public class PublicKeyHolder extends FlagSource {
   public final KeyTypeParameters params;
   public final byte[] keyBytes;

   public PublicKeyHolder(KeyTypeParameters params, byte[] publicKey) {
      super(false);
      if (publicKey.length != params.getPublicKeyLength()) {
         // The message includes both the expected and the actual length.
         ThrowHelper2.failConcat("public key length must be ", params.getPublicKeyLength(), ", got ", publicKey.length);
      }

      this.params = params;
      this.keyBytes = ByteUtils4.copy(publicKey);
   }

   public byte[] getEncoded() {
      // Returns ByteUtils4.copy of the bytes, not the field itself.
      return ByteUtils4.copy(this.keyBytes);
   }

   public KeyTypeParameters getParams() {
      return this.params;
   }
}
