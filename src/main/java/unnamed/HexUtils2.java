/*
 * Formats byte arrays as lowercase hexadecimal text, two digits per byte, either packed together
 * or separated by single spaces. The array-only overloads cover the whole array.
 */
package unnamed;

public class HexUtils2 {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHexString(byte[] array, int start, int len) {
        StringBuilder buf = new StringBuilder();
        // There are no range checks beyond the array's own, so start + len past the end throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<len; i++) {
            int b = array[start+i];
            // The byte is sign-extended to int, and masking keeps one nibble. For example, byte -1
            // gives (b >> 4) & 0xf = 15 and b & 0xf = 15, which yields "ff".
            buf.append(HEX_DIGITS[(b >> 4) & 0xf]);
            buf.append(HEX_DIGITS[b & 0xf]);
        }
        return buf.toString();
    }

    public static String toHexString(byte[] a) {
        return toHexString(a,0, a.length);
    }

    public static String toSpacedHexString(byte[] a, int start, int len) {
        StringBuilder buf = new StringBuilder();
        for (int i=0; i<len; i++) {
            int b = a[start+i];
            // A space goes before every byte except the first, so there is no trailing space: {1,
            // 171} gives "01 ab".
            if (buf.length() > 0)
                buf.append(' ');
            buf.append(HEX_DIGITS[(b >> 4) & 0xf]);
            buf.append(HEX_DIGITS[b & 0xf]);
        }
        return buf.toString();
    }

    public static String toSpacedHexString(byte[] a) {
        return toSpacedHexString(a,0, a.length);
    }
}
