/*
 * Holds an encoded public key whose length must match the parameters' public key length.
 */
package unnamed;

public class PublicKeyEncoded extends AsymmetricKey {
   public final byte[] keyBytes;

   public PublicKeyEncoded(KeyParameters parameters, byte[] publicKey) {
      super(true, parameters);
      // A length mismatch is passed to ArgumentChecks.fail.
      if (publicKey.length != parameters.getPublicKeyLength()) {
         ArgumentChecks.fail("'pk' has invalid length");
      }

      this.keyBytes = ByteUtils4.copy(publicKey);
   }

   public byte[] getEncoded() {
      // Both accessors return ByteUtils4.copy of the stored bytes rather than the field itself.
      return this.copyKeyBytes();
   }

   public byte[] copyKeyBytes() {
      return ByteUtils4.copy(this.keyBytes);
   }
}
