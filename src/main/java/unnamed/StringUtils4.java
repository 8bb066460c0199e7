/*
 * Text helpers: splitLines breaks a string on carriage returns and line feeds, can trim each line
 * and drop empty ones. decodeBase64 and decodeHex turn text into bytes. Each $default variant
 * substitutes defaults for the arguments whose mask bit is set.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringUtils4 {
    public static final List<String> splitLines(String str, boolean trim, boolean skipEmpty) {
        str.getClass();
        List list = new ArrayList<>();
        int length = str.length();
        // start is -1 between lines and otherwise marks where the current line began.
        int start = -1;
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch != '\r' && ch != '\n') {
                if (start == -1) {
                    start = i;
                }
            } else if (start != -1) {
                CharSequence line = str.substring(start, i);
                if (trim) {
                    line = StringsKt.trim(line).toString();
                }
                if (!skipEmpty || line.length() != 0) {
                    list.add(line);
                }
                start = -1;
            }
        }
        // Text after the last separator still forms a line.
        if (start != -1) {
            CharSequence line = str.substring(start, str.length());
            if (trim) {
                line = StringsKt.trim(line).toString();
            }
            if (skipEmpty && line.length() == 0) {
                return list;
            }
            list.add(line);
        }
        return list;
    }

    public static java.util.List splitLines$default(java.lang.String str, boolean trim, boolean skipEmpty, int mask, java.lang.Object unused) {
        // Bit 1 forces trim off and bit 2 forces skipEmpty off; a mask of 3 clears both.
        return splitLines(str, (mask & 1) != 0 ? false : trim, (mask & 2) != 0 ? false : skipEmpty);
    }

    public static byte[] decodeBase64$default(String str, int flags, int mask, Object unused) {
        // Bit 1 replaces the flags with NO_WRAP.
        if ((mask & 1) != 0) {
            flags = Base64.NO_WRAP;
        }
        return decodeBase64(str, flags);
    }

    public static final byte[] decodeBase64(String str, int flags) {
        str.getClass();
        byte[] decode = Base64.decode(str, flags);
        decode.getClass();
        return decode;
    }

    /**
     * Reads two hex digits per byte, high digit first: "1f" gives 16+15=31, and "ff" gives 255,
     * stored as -1. An odd last character is dropped, and a non-hex digit throws
     * NumberFormatException.
     */
    public static final byte[] decodeHex(String str) {
        str.getClass();
        byte[] bytes = new byte[str.length() / 2];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            int charIndex = i << 1;
            String highDigit = str.substring(charIndex, charIndex + 1);
            Integer high = Integer.valueOf(Integer.parseInt(highDigit, CharsKt.checkRadix(16)));
            String lowDigit = str.substring(charIndex + 1, charIndex + 2);
            bytes[i] = (byte) ((high.intValue() << 4) + Integer.parseInt(lowDigit, CharsKt.checkRadix(16)));
        }
        return bytes;
    }
}
