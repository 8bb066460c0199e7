package unnamed;

import java.util.Arrays;

public final class CharEscapes
{
    public final static char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F' };

    public final static char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    public final static byte[] HEX_UPPER_BYTES;
    static {
        int len = HEX_UPPER.length;
        HEX_UPPER_BYTES = new byte[len];
        for (int i = 0; i < len; ++i) {
            HEX_UPPER_BYTES[i] = (byte) HEX_UPPER[i];
        }
    }

    public final static byte[] HEX_LOWER_BYTES;
    static {
        int len = HEX_LOWER.length;
        HEX_LOWER_BYTES = new byte[len];
        for (int i = 0; i < len; ++i) {
            HEX_LOWER_BYTES[i] = (byte) HEX_LOWER[i];
        }
    }
    
    /* Table for U+0000 - U+00FF: control characters (U+0000 - U+001F)
     * are marked -1, double-quote and backslash 1, everything else 0.
     */
    public final static int[] ASCII_ESCAPES;
    static {
        int[] table = new int[256];
        // 0X00-0X1F (32) control characters
        for (int i = 0; i < 32; ++i) {
            table[i] = -1;
        }
        table['"'] = 1;
        table['\\'] = 1;
        ASCII_ESCAPES = table;
    }

    /* Copy of ASCII_ESCAPES in which bytes 128 - 255 hold the length of the
     * UTF-8 sequence they start (2 to 4), or -1 for bytes that cannot start one.
     */
    public final static int[] UTF8_ESCAPES;
    static {
        int[] table = new int[ASCII_ESCAPES.length];
        System.arraycopy(ASCII_ESCAPES, 0, table, 0, table.length);
        for (int i = 128; i < 256; ++i) {
            int value;

            // Two-byte UTF-8 start byte? (0b110xxxxx)
            if ((i & 0xE0) == 0xC0) {
                value = 2;
            } // three-byte? (0b1110xxxx)
            else if ((i & 0xF0) == 0xE0) {
                value = 3;
            } // four-byte? (0b11110xxx)
            else if ((i & 0xF8) == 0xF0) {
                value = 4;
            } else {
                // continuation (0b10xxxxxx) or invalid range (0b11111xxx)
                value = -1;
            }
            table[i] = value;
        }
        UTF8_ESCAPES = table;
    }

    /* Table that is used for fast determination of characters valid for identifiers:
     * 0 marks Java identifier parts from U+0021 up and a few extra symbols,
     * -1 marks everything else.
     */
    public final static int[] IDENTIFIER_CHARS;
    static {
        int[] table = new int[256];
        Arrays.fill(table, -1);
        for (int i = 33; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) {
                table[i] = 0;
            }
        }
        // A few symbol characters are accepted as well
        table['@'] = 0;
        table['#'] = 0;
        table['*'] = 0;
        table['-'] = 0;
        table['+'] = 0;
        IDENTIFIER_CHARS = table;
    }

    /* Copy of IDENTIFIER_CHARS. */
    public final static int[] ATTRIBUTE_CHARS;
    static {
        int[] table = new int[256];
        System.arraycopy(IDENTIFIER_CHARS, 0, table, 0, 256);
        Arrays.fill(table, 128, 128, 0);
        ATTRIBUTE_CHARS = table;
    }

    // Upper half from UTF8_ESCAPES, control characters marked -1,
    // tab, line feed, carriage return and '*' with their own codes
    public final static int[] SPECIAL_CHARS_A;
    static
    {
        // Only values above 128 (and below 32) are needed, so that part is copied as-is:
        int[] table = new int[256];
        System.arraycopy(UTF8_ESCAPES, 128, table, 128, 128);
        Arrays.fill(table, 0, 32, -1);
        table['\t'] = 0;
        table['\n'] = 10;
        table['\r'] = 13;
        table['*'] = 42;
        SPECIAL_CHARS_A = table;
    }

    // Like SPECIAL_CHARS_A, but with codes for space, tab, line breaks, '/' and '#'
    public final static int[] SPECIAL_CHARS_B;
    static
    {
        // Only values above 128 (and below 32) are needed, so that part is copied as-is:
        int[] table = new int[256];
        System.arraycopy(UTF8_ESCAPES, 128, table, 128, 128);
        Arrays.fill(table, 0, 32, -1);
        table[' '] = 1;
        table['\t'] = 1;
        table['\n'] = 10;
        table['\r'] = 13;
        table['/'] = '/';
        table['#'] = '#';
        SPECIAL_CHARS_B = table;
    }

    public final static int[] SHORT_ESCAPES;
    static
    {
        int[] table = new int[128];
        // Control chars need generic escape sequence
        for (int i = 0; i < 32; ++i) {
            table[i] = -1;
        }
        /* Others (and some within that range too) have explicit shorter
         * sequences
         */
        table['"'] = '"';
        table['\\'] = '\\';
        table[0x08] = 'b';
        table[0x09] = 't';
        table[0x0C] = 'f';
        table[0x0A] = 'n';
        table[0x0D] = 'r';
        SHORT_ESCAPES = table;
    }

    // For hex-encoded strings we use quick decoding table
    public final static int[] HEX_VALUES;
    static
    {
        int[] table = new int[256];
        Arrays.fill(table, -1);
        for (int i = 0; i < 10; ++i) {
            table['0' + i] = i;
        }
        for (int i = 0; i < 6; ++i) {
            table['a' + i] = 10 + i;
            table['A' + i] = 10 + i;
        }
        HEX_VALUES = table;
    }

    public static int[] getAsciiEscapes() {
        return ASCII_ESCAPES;
    }

    public static char[] getHexChars(boolean uppercase) {
        return uppercase ? HEX_UPPER.clone() : HEX_LOWER.clone();
    }

    public static int[] getIdentifierChars() {
        return IDENTIFIER_CHARS;
    }

    public static int[] getUtf8Escapes() {
        return UTF8_ESCAPES;
    }

    public static int[] getAttributeChars() {
        return ATTRIBUTE_CHARS;
    }

    public static int[] getShortEscapes() {
        return SHORT_ESCAPES;
    }

    // Lazily built copies of SHORT_ESCAPES, each also escaping one extra character
    public static class EscapeTableCache
    {
        public final static EscapeTableCache instance = new EscapeTableCache();

        public int[][] tables = new int[128][];

        public int[] tableFor(int quoteOverride) {
            int[] table = tables[quoteOverride];
            if (table == null) {
                table = Arrays.copyOf(CharEscapes.SHORT_ESCAPES, 128);
                if (table[quoteOverride] == 0) {
                    table[quoteOverride] = -1;
                }
                tables[quoteOverride] = table;
            }
            return table;
        }
    }

    public static char hexChar(int value) {
        return HEX_UPPER[value];
    }

    /**
     * Helper method for appending escaped content into
     * given {@link StringBuilder}.
     */
    public static void appendEscaped(StringBuilder sb, String content)
    {
        final int[] escape2 = SHORT_ESCAPES;
        final int escLen = escape2.length;

        char[] hex = HEX_UPPER;

        for (int i = 0, len = content.length(); i < len; ++i) {
            char c = content.charAt(i);
            if (c >= escLen || escape2[c] == 0) {
                sb.append(c);
            } else {
                sb.append('\\');
                int escCode = escape2[c];
                if (escCode < 0) {
                    sb.append('u');
                    sb.append('0');
                    sb.append('0');
                    sb.append(hex[c >> 4]);
                    sb.append(hex[c & 0xF]);
                } else {
                    sb.append((char) escCode);
                }
            }
        }
    }

    public static int[] getEscapeTable(int charToEscape)
    {
        // Double-quote uses the shared table, other characters a cached one
        if (charToEscape == '\"') {
            return SHORT_ESCAPES;
        }
        return EscapeTableCache.instance.tableFor(charToEscape);
    }

    public static int hexValue(int value) {
        return HEX_VALUES[value & 0xFF];
    }

    public static int[] getSpecialCharsA() {
        return SPECIAL_CHARS_A;
    }

    public static byte[] getHexBytes(boolean upperCase) {
        return upperCase ? HEX_UPPER_BYTES.clone() : HEX_LOWER_BYTES.clone();
    }
}
