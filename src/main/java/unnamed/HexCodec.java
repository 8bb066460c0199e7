/*
 * Lowercase hexadecimal conversion backed by three lookup tables built once in the static block.
 * hexValues maps ASCII chars to nibble values, with -1 for everything else. hexAllowed flags the
 * accepted chars. hexChars holds each byte's high-nibble char in slots 0 to 255 and its low-nibble
 * char in slots 256 to 511. Uppercase A to F is rejected by both decodePair and isHexChar.
 */
package unnamed;

import java.util.Arrays;

public final class HexCodec {

    private static final String hex = "0123456789abcdef";
    public static final byte[] hexValues;
    public static final boolean[] hexAllowed;
    public static final char[] hexChars;

    static {
        hexValues = createValueTable();
        hexAllowed = createAllowedTable();
        hexChars = createCharTable();
    }

    public static byte[] createValueTable() {
        final byte[] hexValues = new byte[128];
        Arrays.fill(hexValues, (byte) -1);
        for (int i = 0; i < hex.length(); i++) {
            // Only the 16 lowercase chars get values; every other ASCII slot keeps -1.
            hexValues[hex.charAt(i)] = (byte) i;
        }
        return hexValues;
    }

    public static boolean isHexChar(char c) {
        return hexAllowed[c];
    }

    /**
     * Converts two hexadecimal characters to a byte.
     *
     * @throws IllegalArgumentException if any character is not in [0-9a-f].
     */
    public static byte decodePair(char a, char b) {
        // Testing the length first turns chars above 127 into IllegalArgumentException instead of
        // an index error.
        if (a >= hexValues.length || hexValues[a] == -1) {
            throw new IllegalArgumentException("invalid character " + a);
        }
        if (b >= hexValues.length || hexValues[b] == -1) {
            throw new IllegalArgumentException("invalid character " + b);
        }
        // For example, decodePair('a', 'f') = 10 << 4 | 15 = 0xaf, which is -81 as a byte.
        return (byte) ((hexValues[a] << 4) | hexValues[b]);
    }

    public static char[] createCharTable() {
        final char[] hexChars = new char[512];
        for (int i = 0; i < 256; i++) {
            // For i = 0xaf, slot 0xaf gets 'a' and slot 0x1af gets 'f'.
            hexChars[i] = hex.charAt(i >>> 4);
            hexChars[i | 0x100] = hex.charAt(i & 0xf);
        }
        return hexChars;
    }

    /**
     * Converts a byte to two hexadecimal characters. Output is written to buffer[index] and
     * buffer[index + 1].
     */
    public static void encodeByte(byte b, char[] buffer, int index) {
        // Masking maps negative bytes to 0 to 255, so -1 becomes 255 and is written as "ff".
        int b_i = b & 0xff;
        buffer[index] = hexChars[b_i];
        buffer[index + 1] = hexChars[b_i | 0x100];
    }
    public static boolean isHexString(CharSequence s) {
        // An empty sequence returns true.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!isHexChar(s.charAt(i))) return false;
        }
        return true;
    }

    public static boolean[] createAllowedTable() {
        final var hexAllowed = new boolean[0xffff];
        for (var i = '0'; i < 'g'; i++) {
            // Only '0' to '9' and 'a' to 'f' are set; the chars between '9' and 'a' stay false.
            hexAllowed[i] = ('0' <= i && i <= '9' || 'a' <= i);
        }
        return hexAllowed;
    }
}
