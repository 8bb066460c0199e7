/*
 * Boxes a byte and shows it as an unsigned value from 0 to 255 in toString and compareTo, while
 * equals and hashCode use the raw byte. The static Impl methods take the raw byte, and the
 * instance methods pass the stored byte to them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnsignedByte implements Comparable {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final byte data;

   public UnsignedByte(byte data) {
      this.data = data;
   }

   public static int hashCodeImpl(byte value) {
      // Equal bytes give equal hashes, which keeps hashCode in line with equals.
      return Byte.hashCode(value);
   }

   public static String toStringImpl(byte value) {
      // Masking with 0xff turns byte -1 into the text 255.
      return String.valueOf(value & 0xff);
   }

   public static final UnsignedByte box(byte value) {
      return new UnsignedByte(value);
   }

   public static byte constructorImpl(byte value) {
      return value;
   }

   public static boolean equalsImpl(byte value, Object other) {
      if (!(other instanceof UnsignedByte)) {
         return false;
      }
      // Compares raw bytes; since the mapping to 0 to 255 is one to one, this gives the same
      // result as comparing unsigned values.
      return value == ((UnsignedByte) other).unbox();
   }

   @Override
   public int compareTo(Object other) {
      // The argument must be an UnsignedByte; any other type throws ClassCastException and null
      // throws NullPointerException.
      byte otherValue = ((UnsignedByte) other).unbox();
      // compares as unsigned values
      return kotlin.jvm.internal.Intrinsics.compare(unbox() & 0xff, otherValue & 0xff);
   }

   @Override
   public boolean equals(Object other) {
      // A bare Byte is never equal; only another UnsignedByte can be.
      return equalsImpl(data, other);
   }

   public final byte unbox() {
      return data;
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(data);
   }

   @Override
   public String toString() {
      return toStringImpl(data);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
