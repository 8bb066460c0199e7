/*
 * Public key parameters that hold a raw encoding whose length must equal
 * keySpec.getEncodedLength(). Construction fails on null or mis-sized input, and both storing and
 * reading go through ByteUtils4.copyOf.
 */
package unnamed;

public class EncodedPublicKeyParameters2 extends AsymmetricKeyParameters {
   public final byte[] encoding;

   public EncodedPublicKeyParameters2(KeyParameterSpec keySpec, byte[] encoded) {
      super(false, keySpec);
      if (encoded == null) {
         Errors.nullArgument("encoded cannot be null");
         // Runs only if the reporting call returns; throw null then raises a NullPointerException.
         throw null;
      }
      if (encoded.length != keySpec.getEncodedLength()) {
         Preconditions.fail("public key encoding wrong length for ", keySpec.getName());
         throw null;
      } else {
         this.encoding = ByteUtils4.copyOf(encoded);
      }
   }

   public byte[] getEncoded() {
      return ByteUtils4.copyOf(this.encoding);
   }
}
