/*
 * Splits an encoded key, whose length must equal the spec's key length, into its first 32 bytes
 * and the remaining bytes, and joins them again on request.
 */
package unnamed;

public class EncodedKey6 extends SolverHolder {
   public final byte[] firstHalf;
   public final byte[] secondHalf;

   public EncodedKey6(KeyVariants6 spec, byte[] encodedKey) {
      super(false, spec);
      if (encodedKey.length != spec.getKeyLength()) {
         Errors2.fail("'encoding' has invalid length");
         throw null;
      } else {
         this.firstHalf = ByteArrays.copyOfRange(encodedKey, 0, 32);
         this.secondHalf = ByteArrays.copyOfRange(encodedKey, this.firstHalf.length, encodedKey.length);
      }
   }

   public byte[] getEncoded() {
      // The result array is sized by the solver, not by the two halves; the halves are copied back
      // to back from offset 0.
      byte[] result = new byte[this.getSolver().getSize()];
      System.arraycopy(this.firstHalf, 0, result, 0, this.firstHalf.length);
      System.arraycopy(this.secondHalf, 0, result, this.firstHalf.length, this.secondHalf.length);
      return result;
   }
}
