/*
 * Wraps a byte array as a non-constructed primitive under tag 27, and TYPE_ADAPTER decodes by
 * wrapping the raw bytes through of(). Equality and hashCode depend only on the array contents,
 * and toString gives the hex form.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteValue2 extends Asn1Primitive {
   public final byte[] bytes;
   public static final TypeCodec TYPE_ADAPTER = new TypeCodec(ByteValue2.class, 27) {
      @Override
      public Asn1Primitive decode(ByteArrayValue2 reader) {
         return ByteValue2.of(reader.readBytes());
      }
   };

   public ByteValue2(byte[] bytes, boolean skipCheck) {
      // When skipCheck is true, the array passes through ByteArrays.copy. When it is false, the
      // caller's reference is kept unchanged.
      this.bytes = skipCheck ? ByteArrays.copy(bytes) : bytes;
   }

   public static ByteValue2 of(byte[] bytes) {
      // Passes false, so the given array reference is stored directly.
      return new ByteArrayValue(bytes, false);
   }

   @Override
   public final void encode(AsnWriter writer, boolean includeTag) throws IOException {
      writer.writePrimitive(includeTag, 27, this.bytes);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean includeTag) {
      // Counts the tag header only when includeTag is true, matching what encode writes for the
      // same flag.
      return AsnWriter.lengthOf(includeTag, this.bytes.length);
   }

   @Override
   public final int hashCode() {
      return ByteArrays.hash(this.bytes);
   }

   public final String toHex() {
      return StringUtils4.bytesToString(this.bytes);
   }

   @Override
   public final boolean asnEquals(Asn1Primitive other) {
      // Any ByteValue2 subclass can match, because only the bytes are compared.
      if (!(other instanceof ByteValue2)) {
         return false;
      }
      ByteValue2 instance = (ByteValue2)other;
      return ByteArrays.arraysEqual(this.bytes, instance.bytes);
   }

   @Override
   public String toString() {
      return this.toHex();
   }
}
