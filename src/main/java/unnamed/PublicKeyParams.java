/*
 * Holds a key whose length must equal params.getKeyLength(), and any other length stops
 * construction. The bytes pass through ByteArrays.copyOf both when stored and when returned.
 */
package unnamed;

public class PublicKeyParams extends DelegatingFlag {
   public final byte[] encodedKey;

   public PublicKeyParams(DomainParams params, byte[] key) {
      super(true, params);
      if (key.length != params.getKeyLength()) {
         Errors2.fail("'pk' has invalid length");
         throw null;
      }

      this.encodedKey = ByteArrays.copyOf(key);
   }

   public byte[] getEncoded() {
      return this.getKeyBytes();
   }

   public byte[] getKeyBytes() {
      return ByteArrays.copyOf(this.encodedKey);
   }
}
