package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringUtils4 {
    /**
     * Splits on any run of '\r' and '\n', so a blank line between two breaks never appears.
     * skipEmpty only matters when trim empties a line. Example: "a\r\n\nb" gives [a, b]. A null
     * str throws NullPointerException.
     */
    public static final List<String> splitLines(String str, boolean trim, boolean skipEmpty) {
        str.getClass();
        List list = new ArrayList<>();
        int length = str.length();
        int start = -1;
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt != '\r' && charAt != '\n') {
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
        // Keeps the last line when the input does not end with a break.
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

    /**
     * Bit 0 of the mask forces trim to false, and bit 1 forces skipEmpty to false.
     */
    public static java.util.List splitLines$default(java.lang.String str, boolean trim, boolean skipEmpty, int i, java.lang.Object obj) {
        return splitLines(str, (i & 1) != 0 ? false : trim, (i & 2) != 0 ? false : skipEmpty);
    }

    public static byte[] decodeBase64$default(String str, int i, int i2, Object obj) {
        // Bit 0 set means the default flags 2 (Base64.NO_WRAP) are used.
        if ((i2 & 1) != 0) {
            i = 2;
        }
        return decodeBase64(str, i);
    }

    public static final byte[] decodeBase64(String str, int i) {
        str.getClass();
        byte[] decode = Base64.decode(str, i);
        decode.getClass();
        return decode;
    }

    /**
     * Two hex digits per byte, high nibble first, in either case. An odd trailing digit is
     * ignored. Example: "a5" gives one byte 0xa5 (165). A non-hex digit throws
     * NumberFormatException.
     */
    public static final byte[] decodeHex(String str) {
        str.getClass();
        byte[] bArr = new byte[str.length() / 2];
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            int i2 = i << 1;
            String substring = str.substring(i2, i2 + 1);
            Integer valueOf = Integer.valueOf(Integer.parseInt(substring, CharsKt.checkRadix(16)));
            String substring2 = str.substring(i2 + 1, i2 + 2);
            bArr[i] = (byte) ((valueOf.intValue() << 4) + Integer.parseInt(substring2, CharsKt.checkRadix(16)));
        }
        return bArr;
    }
}
