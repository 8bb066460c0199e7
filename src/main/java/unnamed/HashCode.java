/*
 * Represents a hash result as bytes, with equality, hashing and hex text defined once in the base
 * class over abstract accessors. fromBytes wraps an array in BytesHashCode, whose getBytesUnsafe
 * returns its stored array while asBytes returns a clone. Integer views read bytes little-endian.
 */
package unnamed;

import java.io.Serializable;

public abstract class HashCode {
   public abstract int bits();

   public abstract int asInt();

   public abstract byte[] getBytesUnsafe();

   public abstract boolean bytesEqual(HashCode other);

   public abstract byte[] asBytes();

   @Override
   public final boolean equals(Object object) {
      if (object instanceof HashCode) {
         HashCode that = (HashCode)object;
         // Codes of different widths are never equal; equal widths fall through to the byte
         // comparison.
         return this.bits() == that.bits() && this.bytesEqual(that);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // At 32 bits or more the first four bytes are used; shorter codes pack their bytes
      // little-endian, e.g. bytes 0x01, 0x02 give 0x0201 = 513.
      if (this.bits() >= 32) {
         return this.asInt();
      } else {
         byte[] bytes = this.getBytesUnsafe();
         int val = bytes[0] & 255;

         for(int i = 1; i < bytes.length; ++i) {
            val |= (bytes[i] & 255) << i * 8;
         }

         return val;
      }
   }

   @Override
   public final String toString() {
      byte[] bytes = this.getBytesUnsafe();
      StringBuilder sb = new StringBuilder(2 * bytes.length);

      for (byte b : bytes) {
         char[] digits = HEX_DIGITS;
         // Masking with 15 drops the sign bits a negative byte carries after the shift, so the
         // byte 0xAB prints as ab.
         sb.append(digits[b >> 4 & 15]).append(digits[b & 15]);
      }

      return sb.toString();
   }

   public static HashCode fromBytes(byte[] bytes) {
      return new BytesHashCode(bytes);
   }

   public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public static final class BytesHashCode
      extends HashCode
      implements Serializable {
      public final byte[] bytes;
      private static final long serialVersionUID = 0L;

      public BytesHashCode(byte[] bytes) {
         this.bytes = Preconditions3.checkNotNull(bytes);
      }

      @Override
      public int bits() {
         return this.bytes.length * 8;
      }

      @Override
      public byte[] asBytes() {
         return this.bytes.clone();
      }

      @Override
      public int asInt() {
         // Little-endian: bytes 1, 0, 0, 0 give 1; fewer than four bytes fail the state check.
         Preconditions3.checkState(this.bytes.length >= 4, "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", this.bytes.length);
         return this.bytes[0] & 255 | (this.bytes[1] & 255) << 8 | (this.bytes[2] & 255) << 16 | (this.bytes[3] & 255) << 24;
      }

      @Override
      public byte[] getBytesUnsafe() {
         return this.bytes;
      }

      @Override
      public boolean bytesEqual(HashCode cod) {
         boolean result;
         // Different lengths are unequal at once; only equal lengths run the byte loop.
         if (this.bytes.length != cod.getBytesUnsafe().length) {
            result = false;
         } else {
            // Compares every byte without stopping early
            boolean areEqual = true;
            int i = 0;

            for(int length = this.bytes.length; i < length; ++i) {
               areEqual &= this.bytes[i] == cod.getBytesUnsafe()[i];
            }

            result = areEqual;
         }

         return result;
      }
   }
}
