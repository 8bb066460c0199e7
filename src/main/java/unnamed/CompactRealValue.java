/*
 * Encodes its content bytes under tag 24 and normalizes them at write time when the last byte is
 * 'Z'. getEncodedBytes builds the normalized form into new arrays. encode and encodedLength both
 * call it, so the reported length always matches the written bytes.
 */
package unnamed;

import java.io.IOException;

public class CompactRealValue extends EncodedValue {
   public CompactRealValue(byte[] contents) {
      super(contents);
   }

   @Override
   public void encode(AsnWriter out, boolean withTag) throws IOException {
      out.writeEncoded(withTag, 24, this.getEncodedBytes());
   }

   public final byte[] getEncodedBytes() {
      byte[] contents = this.contents;
      // Content that does not end in 'Z' is written unchanged.
      if (contents[contents.length - 1] != 'Z') {
         return contents;
      }

      if (!this.hasExponent()) {
         // Inserts "0000" before the final 'Z', which adds four bytes: ...12Z becomes ...120000Z.
         byte[] padded = new byte[this.contents.length + 4];
         System.arraycopy(this.contents, 0, padded, 0, this.contents.length - 1);
         System.arraycopy(StringUtils4.stringToBytes("0000Z"), 0, padded, this.contents.length - 1, 5);
         return padded;
      }

      if (!this.hasMantissaDigits()) {
         // Inserts "00" before the final 'Z', which adds two bytes.
         byte[] padded = new byte[this.contents.length + 2];
         System.arraycopy(this.contents, 0, padded, 0, this.contents.length - 1);
         System.arraycopy(StringUtils4.stringToBytes("00Z"), 0, padded, this.contents.length - 1, 3);
         return padded;
      }

      boolean decimalForm = this.isDecimalForm();
      byte[] result = this.contents;
      if (decimalForm) {
         int i;
         // Strip trailing zeros before the final 'Z'
         for(i = result.length - 2; i > 0 && this.contents[i] == 48; --i) {
         }

         byte[] source = this.contents;
         // Here i sits on the last byte that is not '0' (48); 46 is '.' and 90 is 'Z'. When that
         // byte is the dot, the dot is dropped as well: ...30.000Z gives ...30Z, while ...30.500Z
         // gives ...30.5Z.
         if (source[i] == 46) {
            byte[] trimmed = new byte[i + 1];
            System.arraycopy(source, 0, trimmed, 0, i);
            trimmed[i] = 90;
            return trimmed;
         }

         result = new byte[i + 2];
         ++i;
         System.arraycopy(source, 0, result, 0, i);
         result[i] = 90;
      }

      return result;
   }

   @Override
   public int encodedLength(boolean withTag) {
      return AsnWriter.encodedLength(withTag, this.getEncodedBytes().length);
   }

   @Override
   public Asn1Primitive toDer() {
      return this;
   }

   @Override
   public Asn1Primitive toCanonical() {
      return this;
   }
}
