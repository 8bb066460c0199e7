/*
 * Static helpers for reversing byte order, comparing byte ranges, checking offset and count
 * bounds, and formatting bytes and ints as hex text. The two hex formatters index the digit table
 * from Utf8Kt and build the result with ByteArrayStrings. The methods share no state and can be
 * called in any order.
 */
package unnamed;

public final class ByteUtils {
    /**
     * Returns a long value with a byte order reversed.
     */
    public static final long reverseBytesLong(long v) {
        // Each byte is masked and then shifted to its mirrored position, so 0x0102030405060708L
        // becomes 0x0807060504030201L. The unsigned shift keeps the sign bit from spreading into
        // the upper bytes.
        return (v & 0xff00000000000000L) >>> 56
                | (v & 0x00ff000000000000L) >>> 40
                | (v & 0x0000ff0000000000L) >>> 24
                | (v & 0x000000ff00000000L) >>> 8
                | (v & 0x00000000ff000000L) << 8
                | (v & 0x0000000000ff0000L) << 24
                | (v & 0x000000000000ff00L) << 40
                | (v & 0x00000000000000ffL) << 56;
    }

    /**
     * Returns a short value with a byte order reversed.
     */
    public static final short reverseBytesShort(short v) {
        // The short is widened to int, and the masks keep only its low 16 bits, so 0x1234 becomes
        // 0x3412 before the cast back.
        int re = (v & 0xff) << 8
                | (v & 0xff00) >>> 8;

        return (short)re;
    }

    /**
     * Returns {@code true} if the range within {@code a} starting at {@code offset} and continuing for {@code
     * byteCount} bytes is equal to {@code other[otherOffset...otherOffset+byteCount]}.
     */
    public static final boolean rangeEquals(byte[] a,int offset, byte[] other,int otherOffset, int byteCount)  {
        // These calls throw NullPointerException for a null array even when byteCount is zero.
        a.getClass();
        other.getClass();
        // Indices are not checked against the array lengths, so a range past either end throws
        // ArrayIndexOutOfBoundsException. A zero or negative byteCount returns true.
        for (int i = 0; i < byteCount; i++) {
            byte b1 = a[offset + i] ;
            byte b2 = other[otherOffset + i] ;
            if (b1 != b2)
                return false;
        }
        return true;
    }

    public static final String byteToHex(byte b) {
        char[] result = new char[2];
        // The right shift sign-extends negative bytes, but the 0xf mask keeps only the high
        // nibble, so (byte)0xAB uses digit indices 10 and 11.
        result[0] = Utf8Kt.getHexDigits()[(b >> 4) & 0xf];
        result[1] = Utf8Kt.getHexDigits()[(b ) & 0xf];
        return  ByteArrayStrings.fromChars(result);
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount)  {
        // OR-ing offset and byteCount gives a negative result if either is negative. Comparing
        // size - offset with byteCount avoids overflowing offset + byteCount. For example, size
        // 10, offset 4 and byteCount 7 throw, because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount)
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    public static final String intToHex(int i) {
        // Zero needs this early return because the leading-zero skip would otherwise consume all
        // eight digits.
        if (i == 0)
         return "0";

        char[] result = new char[8];
        result[0] = Utf8Kt.getHexDigits()[(i >> 28) & 0xf];
        result[1] = Utf8Kt.getHexDigits()[(i >> 24) & 0xf];
        result[2] = Utf8Kt.getHexDigits()[(i >> 20) & 0xf];
        result[3] = Utf8Kt.getHexDigits()[(i >> 16) & 0xf];
        result[4] = Utf8Kt.getHexDigits()[(i >> 12) & 0xf];
        result[5] = Utf8Kt.getHexDigits()[(i >> 8) & 0xf];
        result[6] = Utf8Kt.getHexDigits()[(i >> 4) & 0xf];
        result[7] = Utf8Kt.getHexDigits()[(i ) & 0xf];
        int offset = 0;

        // skip leading zeros
        for (int len = result.length; offset < len; offset++) {
            if (result[offset] != '0')
                break;
        }
        return  ByteArrayStrings.fromChars(result, offset,result.length);
    }

    /**
     * Returns an int value with a byte order reversed.
     */
    public static final int reverseBytesInt(int v)  {
        return  (v & 0xff00_0000 ) >>> 24
                | (v & 0xff_0000 ) >>> 8
                | (v & 0xff00 ) << 8
                | (v & 0xff ) << 24;
    }
}
