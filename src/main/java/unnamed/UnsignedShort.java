/*
 * Boxed 16-bit unsigned value kept in a signed short. Ordering and text mask with 0xFFFF to read
 * the bits as 0 to 65535, while equality and hashing use the raw short. The static Impl methods
 * hold the logic, and the instance overrides call them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a 16-bit unsigned integer value.
 */
public final class UnsignedShort implements Comparable {
   public static final Companion Companion = new Companion(null);
   public final short value;

   public UnsignedShort(short value) {
      this.value = value;
   }

   @Override
   public int compareTo(Object other) {
      short otherValue = ((UnsignedShort) other).unboxImpl();
      // Masking to int makes a raw -1 compare as 65535, so it sorts above 1 instead of below it.
      return Intrinsics.compare(this.unboxImpl() & '\uffff', otherValue & '\uffff');
   }

   public static short constructorImpl(short value) {
      return value;
   }

   public static final UnsignedShort boxImpl(short v) {
      return new UnsignedShort(v);
   }

   public static String toStringImpl(short value) {
      // The masked value is printed: a raw -1 shows as 65535 and a raw -32768 as 32768.
      return String.valueOf(value & '\uffff');
   }

   public static int hashCodeImpl(short value) {
      return Short.hashCode(value);
   }

   public static boolean equalsImpl(short value, Object other) {
      if (!(other instanceof UnsignedShort)) {
         return false;
      } else {
         short otherValue = ((UnsignedShort)other).unboxImpl();
         // Raw shorts are compared, which matches comparing masked values because equal bits give
         // equal masks.
         return value == otherValue;
      }
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.value, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.value);
   }

   @Override
   public String toString() {
      return toStringImpl(this.value);
   }

   public final short unboxImpl() {
      return this.value;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
