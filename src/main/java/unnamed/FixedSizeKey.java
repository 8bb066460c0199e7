/*
 * Holds key bytes whose length must equal parameters.getSize(). The bytes go through
 * ByteArrays2.copy both when stored and when returned by getEncoded.
 */
package unnamed;

public class FixedSizeKey extends KeyParameterBase {
   public final byte[] key;

   public FixedSizeKey(KeyParameters parameters, byte[] bytes) {
      super(false, parameters);
      // For example, a size of 32 with 16 bytes goes to the failure path.
      if (bytes.length != parameters.getSize()) {
         Preconditions2.fail("'p' has invalid length");
         throw null;
      } else {
         this.key = ByteArrays2.copy(bytes);
      }
   }

   public byte[] getEncoded() {
      return ByteArrays2.copy(this.key);
   }
}
