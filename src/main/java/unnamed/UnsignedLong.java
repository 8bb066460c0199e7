/*
 * Holds a 64-bit value read as unsigned. The static *_impl methods compute equality, hash and text
 * on a raw long, the instance methods call them with the stored value, and compareTo orders by
 * unsigned magnitude.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UnsignedLong implements Comparable {

    
    public static final Companion COMPANION = new Companion();
    public final long value;

    public static boolean equals_impl(long /* unsigned */ value, Object other) {
        if (other instanceof UnsignedLong)
            return (value == ((UnsignedLong)other).unwrap());
        return false;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    @NotNull
    public static String toString_impl(long value) {
        // Printed in base 10 as unsigned, so -1L shows as 18446744073709551615.
        return UnsignedOps.toUnsignedString(value, 10);
    }

    public static final UnsignedLong box_impl(long value) {
        return new UnsignedLong(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public UnsignedLong(long j) {
        value = j;
    }

    public final long unwrap() {
        return value;
    }

    public int compareTo(Object other) {
        // Unsigned order puts -1L above 1L; an argument that is not an UnsignedLong fails the
        // cast.
        return UnsignedOps.ulongCompare(unwrap(), ((UnsignedLong) other).unwrap());
    }

    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @NotNull
    public String toString() {
        return toString_impl(this.value);
    }

    public static final class Companion {
        public Companion() {
        }
    }


}
