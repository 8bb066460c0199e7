/*
 * ASCII case mapping, one-byte-per-char conversions, UTF-8 decoding and a cached line separator.
 * Case mapping changes only ASCII letters and returns the original string when nothing changes.
 * bytesToChars and toBytes map each byte to the char with the same unsigned value and back.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class StringUtils3 {
    public static String LINE_SEPARATOR;

    static {
        // The separator comes from the line.separator property, read under doPrivileged. If that
        // throws, String.format("%n") is tried, and "\n" is the last fallback.
        try {
            LINE_SEPARATOR = AccessController.doPrivileged(new PrivilegedAction<String>() {
                @Override
                public final String run() {
                    return System.getProperty("line.separator");
                }
            });
        } catch (Exception unused) {
            try {
                LINE_SEPARATOR = String.format("%n", new Object[0]);
            } catch (Exception unused2) {
                LINE_SEPARATOR = "\n";
            }
        }
    }

    public static String toUpperAscii(String str) {
        char[] charArray = str.toCharArray();
        boolean changed = false;
        for (int i = 0; i != charArray.length; i++) {
            char c = charArray[i];
            if ('a' <= c && 'z' >= c) {
                // Subtracting 32, the value of ' ', maps 'a'..'z' to 'A'..'Z'; for example, "aB1"
                // becomes "AB1".
                charArray[i] = (char) (c - ' ');
                changed = true;
            }
        }
        // Returning str when nothing changed avoids a copy, so callers may get the same instance
        // back.
        if (changed) {
            return new String(charArray);
        }
        return str;
    }

    public static String decodeUtf8Range(byte[] bytes, int offset, int length) {
        // length chars always suffice, since UTF-8 never produces more UTF-16 units than input
        // bytes.
        char[] chars = new char[length];
        int decode = Utf8Decoder.decode(bytes, offset, length, chars);
        // A negative count from Utf8Decoder.decode is treated as invalid input and handed to
        // ArgumentChecks.fail.
        if (decode >= 0) {
            return new String(chars, 0, decode);
        }
        ArgumentChecks.fail("Invalid UTF-8 input");
        return null;
    }

    public static String getLineSeparator() {
        return LINE_SEPARATOR;
    }

    public static char[] bytesToChars(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i != chars.length; i++) {
            // Masking with 255 reads the byte as unsigned, so byte -1 becomes char 255.
            chars[i] = (char) (bytes[i] & 255);
        }
        return chars;
    }

    public static byte[] toBytes(String str) {
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i != bytes.length; i++) {
            // Only the low 8 bits of each char are kept, so chars above 255 lose their high bits;
            // for example, char 256 becomes byte 0.
            bytes[i] = (byte) str.charAt(i);
        }
        return bytes;
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytesToChars(bytes));
    }

    public static String toLowerAscii(String str) {
        char[] charArray = str.toCharArray();
        boolean changed = false;
        for (int i = 0; i != charArray.length; i++) {
            char c = charArray[i];
            if ('A' <= c && 'Z' >= c) {
                // Adding 32 maps 'A'..'Z' to 'a'..'z'; other chars, including non-ASCII letters,
                // stay as they are.
                charArray[i] = (char) (c + ' ');
                changed = true;
            }
        }
        if (changed) {
            return new String(charArray);
        }
        return str;
    }

    public static String decodeUtf8(byte[] bytes) {
        return decodeUtf8Range(bytes, 0, bytes.length);
    }
}
