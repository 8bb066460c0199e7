/*
 * Writes ASN.1 encodings as tag, length and content to an OutputStream. Static helpers write tag
 * headers in low and high tag-number form and definite lengths in short and long form, and others
 * predict how many bytes those headers take. Instance methods join a tag, a length and content, or
 * visit primitives that encode themselves back through this writer. create with an encoding
 * returns a DerStreamWriter for "DER", a StreamVisitor for "DL" and a plain writer for anything
 * else.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class AsnWriter {
   public OutputStream out;

   public AsnWriter(OutputStream out) {
      this.out = out;
   }

   /**
    * Byte count of a tag header: 1 below 31, else 2 plus one per further 7-bit group; for 200 the
    * loop shifts to 1 then 0, giving 3, matching what writeTagHeader emits.
    */
   public static int base128Length(int n) {
      if (n < 31) {
         return 1;
      } else {
         int len = 2;

         for (n >>>= 7; n != 0; n >>>= 7) {
            ++len;
         }

         return len;
      }
   }

   public static void writeLengthBytes(OutputStream output, int length) throws IOException {
      // Short form is one byte; long form fills the buffer from the end with the length bytes,
      // high byte first, then prefixes 0x80 OR the count, so 300 becomes 82 01 2C.
      if (length < 128) {
         output.write(length);
      } else {
         byte[] buffer = new byte[5];
         int i = 5;

         while (true) {
            --i;
            buffer[i] = (byte) length;
            length >>>= 8;
            if (length == 0) {
               --i;
               buffer[i] = (byte) (128 | 4 - i);
               output.write(buffer, i, 5 - i);
               return;
            }
         }
      }
   }

   public static AsnWriter create(OutputStream output) {
      return new AsnWriter(output);
   }

   /**
    * Byte count of a definite length field as writeLengthBytes writes it: 1 below 128, else 2 plus
    * one per extra byte, so 200 gives 2 and 300 gives 3.
    */
   public static int base256Length(int value) {
      if (value < 128) {
         return 1;
      } else {
         int len = 2;

         for (value >>>= 8; value != 0; value >>>= 8) {
            ++len;
         }

         return len;
      }
   }

   public static AsnWriter create(OutputStream output, String encoding) {
      if (encoding.equals("DER")) {
         return new DerStreamWriter(output);
      } else if (encoding.equals("DL")) {
         return new StreamVisitor(output);
      } else {
         return new AsnWriter(output);
      }
   }

   public static void writeTagHeader(OutputStream output, int streamType, int tag) throws IOException {
      // Low tag numbers fit beside the class and constructed bits; higher ones get a 31 marker
      // byte followed by 7-bit groups, each with the top bit set except the last.
      if (tag < 31) {
         output.write(streamType | tag);
      } else {
         byte[] buffer = new byte[6];
         int i = 5;
         buffer[i] = (byte) (tag & 127);

         while (tag > 127) {
            tag >>>= 7;
            --i;
            buffer[i] = (byte) (tag & 127 | 128);
         }

         --i;
         buffer[i] = (byte) (streamType | 31);
         output.write(buffer, i, 6 - i);
      }
   }

   public static int encodedLengthWithFlag(boolean prepend, int length) {
      // Total size of a field with an optional one-byte tag, its length field and its content; for
      // prepend true and length 200 this is 1 + 2 + 200 = 203.
      return (prepend ? 1 : 0) + base256Length(length) + length;
   }

   public DerStreamWriter asDer() {
      return new DerStreamWriter(this.out);
   }

   public final void writeByte(int value) throws IOException {
      this.out.write(value);
   }

   public final void writeBytes(byte[] buffer, int offset, int length) throws IOException {
      this.out.write(buffer, offset, length);
   }

   public final void writeLength(int length) throws IOException {
      writeLengthBytes(this.out, length);
   }

   public void visitAttribute(Asn1Primitive attribute, boolean inner) throws IOException {
      attribute.encode(this, inner);
   }

   public StreamVisitor asStreamVisitor() {
      return new StreamVisitor(this.out);
   }

   public void visitAttributes(Asn1Primitive[] values) throws IOException {
      for (Asn1Primitive value : values) {
         value.encode(this, true);
      }
   }

   public final void writeTagged(boolean requireExplicit, int tag, byte[] value) throws IOException {
      // writeTagIf writes the tag as a single byte, so these helpers only suit tags that fit in
      // one byte.
      this.writeTagIf(requireExplicit, tag);
      this.writeLength(value.length);
      this.writeBytes(value, 0, value.length);
   }

   public final void writeTaggedRange(boolean requireExplicit, int tag, byte[] value, int offset, int count) throws IOException {
      this.writeTagIf(requireExplicit, tag);
      this.writeLength(count);
      this.writeBytes(value, offset, count);
   }

   public final void writeTaggedWithFlag(boolean requireExplicit, int implicitTag, byte[] value, int valueOffset, int valueLength, byte flag) throws IOException {
      this.writeTagIf(requireExplicit, implicitTag);
      // The length counts the flag byte that is written after the value.
      this.writeLength(valueLength + 1);
      this.writeBytes(value, valueOffset, valueLength);
      this.writeByte(flag);
   }

   public final void writeIndefinite(boolean writeOuter, int tag, SourceProvider[] sources) throws IOException {
      this.writeTagIf(writeOuter, tag);
      // 0x80 marks an indefinite length; the two zero bytes written after the content end it.
      this.writeByte(128);
      this.visitInterfaces(sources);
      this.writeByte(0);
      this.writeByte(0);
   }

   public void visitInterfaces(SourceProvider[] values) throws IOException {
      for (SourceProvider value : values) {
         // Each provider's source is encoded with inner set to true, the same as visitAttributes.
         value.getSource().encode(this, true);
      }
   }

   public final void writeTagIf(boolean write, int tag) throws IOException {
      if (write) {
         this.writeByte(tag);
      }
   }

   public final void writeFlagged(boolean withTag, int tag, byte flag) throws IOException {
      this.writeTagIf(withTag, tag);
      this.writeLength(1);
      this.writeByte(flag);
   }

   public final void writeHighTagIf(boolean isHigh, int streamType, int tag) throws IOException {
      if (isHigh) {
         writeTagHeader(this.out, streamType, tag);
      }
   }

   /**
    * Does nothing in this class; the underlying stream is not flushed here.
    */
   public void flush() {
   }

   public final void writeTaggedWithByte(boolean prependAsn1, int tag, byte prefix, byte[] buffer, int offset, int length) throws IOException {
      this.writeTagIf(prependAsn1, tag);
      // The prefix byte goes before the content and is counted in the length, so a length of 3
      // writes 4.
      this.writeLength(length + 1);
      this.writeByte(prefix);
      this.writeBytes(buffer, offset, length);
   }
}
