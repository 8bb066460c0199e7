/*
 * The $default methods fill omitted arguments from mask bits before calling the real method.
 * splitLines tracks where the current line starts and closes it at each break, and decodeHex reads
 * two digits per output byte.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;

/**
 * Line splitting, Base64 and hex decoding helpers.
 */
public final class TextCodec  {

    /**
     * Splits text at line breaks, optionally trimming each line and dropping lines left empty.
     */
    public static List splitLines$default(String text, boolean trim, boolean skipEmpty, int mask, Object marker) {
        if ((mask & 1) != 0) {
            trim = false;
        }
        if ((mask & 2) != 0) {
            skipEmpty = false;
        }
        return TextCodec.splitLines(text, trim, skipEmpty);
    }

    public static final List<String> splitLines(String text, boolean trim, boolean skipEmpty) {
        List<String> lines = new ArrayList<>();
        int length = text.length();
        // start is -1 between lines, and only a character other than \r or \n opens a line. A run
        // of breaks such as \r\n\r\n therefore yields no empty entries, and without trim no line
        // is ever empty.
        int start = -1;
        int index = 0;
        while (index < length) {
            String line;
            int next = index + 1;
            char c = text.charAt(index);
            if (c == '\r' || c == '\n') {
                if (start != -1) {
                    line = text.substring(start, index);
                    if (trim) {
                        line = StringsKt.trim(line).toString();
                    }
                    if (!(skipEmpty && line.length() == 0)) {
                        lines.add(line);
                    }
                    start = -1;
                }
            } else if (start == -1) {
                start = index;
            }
            index = next;
        }
        // A last line with no trailing break is added here.
        if (start != -1) {
            String line = text.substring(start, text.length());
            if (trim) {
                line = StringsKt.trim(line).toString();
            }
            if (!(skipEmpty && line.length() == 0)) {
                lines.add(line);
            }
        }
        return lines;
    }

    public static byte[] decodeBase64$default(String text, int flags, int mask, Object marker) {
        if ((mask & 1) != 0) {
            flags = 2;
        }
        return TextCodec.decodeBase64(text, flags);
    }

    public static final byte[] decodeBase64(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static final byte[] decodeHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        int i = 0;
        while (i < bytes.length) {
            int pos = i << 1;
            // The high digit is shifted into the top four bits and the low digit fills the bottom
            // four, so 1f gives 16 + 15 = 31. The length / 2 sizing ignores an odd final
            // character, and a non-hex digit makes parseInt throw NumberFormatException.
            bytes[i] = (byte)(Integer.parseInt(hex.substring(pos, pos + 1), CharsKt.checkRadix(16)) << 4 & 240 | Integer.parseInt(hex.substring(++pos, pos + 1), CharsKt.checkRadix(16)) & 15);
            ++i;
        }
        return bytes;
    }
}
