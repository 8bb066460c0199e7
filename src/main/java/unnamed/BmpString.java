/*
 * Holds a BMPString as UTF-16 chars decoded high byte first from byte pairs, and writes it back in
 * the same two-byte form. The factories fromBytes, fromEncoded, TYPE's decoder and readFrom each
 * end in a BmpStringEncoding built over the raw content bytes. equalsValue and hashCode both work
 * on the chars array. encodedLength counts two bytes per char, which matches what encode writes.
 */
package unnamed;

import java.io.IOException;

public abstract class BmpString extends EncodableObject {
   public final char[] chars;

   public static BmpString fromBytes(byte[] string) {
        return new BmpStringEncoding(string);
    }

   public BmpString(byte[] string) {
      if (string == null) {
         NullCheck.throwNullPointer("'string' cannot be null");
      }

      // Odd lengths are reported through ArgumentChecks.fail, because each char needs exactly two
      // bytes.
      if ((string.length & 1) != 0) {
         ArgumentChecks.fail("malformed BMPString encoding encountered");
      }

      final char[] cs = new char[string.length / 2];

      for (int i = 0; i != cs.length; i++) {
         // The shift sign-extends the high byte, but the cast to char keeps only the low 16 bits.
         // For example, bytes 0x80 and 0x41 give 0x8041.
         cs[i] = (char) ((string[2 * i] << 8) | (string[2 * i + 1] & 0xff));
      }

      this.chars = cs;
   }

   public final String decodeString() {
      return new String(chars);
   }
   
   @Override
   public final boolean equalsValue(EncodableObject y1) {
      if (!(y1 instanceof BmpString)) {
         return false;
      }

      BmpString other = (BmpString) y1;

      return ByteUtils4.areEqual(chars, other.chars);
   }

   @Override
   public final int hashCode() {
      return ByteUtils4.hashCode(chars);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      return Asn1Output.getEncodedLength(withTag, 2 * chars.length);
   }

   @Override
   public final void encode(Asn1Output out, boolean withTag) throws IOException {
      int charsCount = this.chars.length;

      // Writes the tag only when withTag is set, then a length of two bytes per char, then each
      // char high byte first.
      out.writeOptionalTag(withTag, 30);
      out.writeLengthValue(2 * charsCount);

      final byte[] buf = new byte[8];
      int i = 0;
      // The main loop packs four chars into the 8-byte buffer per write. limit rounds the char
      // count down to a multiple of four, so 7 chars give a limit of 4.
      final int limit = charsCount & ~3;
      while (i < limit) {
         char c0 = chars[i];
         char c1 = chars[i + 1];
         char c2 = chars[i + 2];
         char c3 = chars[i + 3];
         i += 4;

         buf[0] = (byte)(c0 >> 8);
         buf[1] = (byte) c0;
         buf[2] = (byte)(c1 >> 8);
         buf[3] = (byte) c1;
         buf[4] = (byte)(c2 >> 8);
         buf[5] = (byte) c2;
         buf[6] = (byte)(c3 >> 8);
         buf[7] = (byte) c3;

         out.writeBytes(buf, 0, 8);
      }

      // The up to three leftover chars fit in the first six bytes of the same buffer and go out in
      // a single write. For example, 7 chars leave 3, which are written as 6 bytes.
      if (i < charsCount) {
         int bufLen = 0;
         do {
            char c = chars[i];
            i++;

            buf[bufLen++] = (byte)(c >> 8);
            buf[bufLen++] = (byte)(c);
         }
         while (i < charsCount);

         out.writeBytes(buf, 0, bufLen);
      }
   }

   @Override
   public String toString() {
       return decodeString();
   }


   /**
    * Decoder for tag 30 that builds the value from the content bytes of the stream.
    */
   public static final Asn1Type TYPE = new Asn1Type(BmpString.class, 30) {
      @Override
      public EncodableObject decode(DerInputStream2 df) {
         return fromEncoded(df.getBytes());
      }
   };

   public static BmpString fromEncoded(byte[] encoded) {
      return fromBytes(encoded);
   }

   public static BmpString readFrom(DefiniteLengthStream input) throws IOException {
      byte[] contents = input.readContents();
      // Parity is checked here on the IOException path, before the constructor runs its own check.
      if ((contents.length & 1) != 0) {
         // length should be even
         IoExceptions2.throwIoException("malformed BMPString encoding encountered");
      }

      return new BmpStringEncoding(contents);
   }
}
