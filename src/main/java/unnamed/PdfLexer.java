/*
 * Reads tokens from a byte buffer between position and an exclusive limit. It handles quoted
 * strings with backslash escapes, length-counted data after a brace, bare words up to a delimiter,
 * parenthesised lists and runs of digits. Every reader moves the shared position field, so calls
 * must follow the order of the tokens. Most readers first step over space bytes, and only byte 32
 * counts as a space. Text is decoded as UTF-8 when unicode is set, and otherwise through
 * HexDecoder.decodeLatin1.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PdfLexer {
    /**
     * This is delimiters plus ']', so an array element also ends at a closing bracket.
     */
    public static String arrayDelimiters = " (){%*\"\\]";
    public static String delimiters = " (){%*\"\\";
    public byte[] buffer;
    public int limit;
    /**
     * resetPosition moves position back to this value.
     */
    public int mark;
    public int position;
    public boolean unicode;
    public int typeFlags;

    /**
     * plain lets other bytes be read as a bare word. raw picks a decoded String over a ChunkBuffer
     * view into the buffer. Returns null at limit or for an unterminated token.
     */
    public final Object parseValue(boolean plain, boolean raw) {
        Object value;
        skipSpaces();
        int start = this.position;
        if (start >= this.limit) {
            return null;
        }
        byte first = this.buffer[start];
        // Byte 34 is a double quote and 92 a backslash. Escapes are removed by copying bytes
        // leftwards, so the original text is lost. Example: a\"b becomes a"b in the three bytes
        // from stringStart.
        if (first == 34) {
            int stringStart = start + 1;
            this.position = stringStart;
            int writePos = stringStart;
            while (this.position < this.limit) {
                byte current = this.buffer[this.position];
                if (current == 34) {
                    break;
                }
                if (current == 92) {
                    this.position++;
                    if (this.position >= this.limit) {
                        break;
                    }
                }
                int readPos = this.position;
                if (readPos != writePos) {
                    byte[] bytes = this.buffer;
                    bytes[writePos] = bytes[readPos];
                }
                writePos++;
                this.position++;
            }
            // An unterminated quote returns null, and the bytes already shifted stay rewritten in
            // the buffer.
            if (this.position >= this.limit) {
                return null;
            }
            this.position++;
            byte[] bytes = this.buffer;
            // writePos, not position, ends the result because removing escapes made the text
            // shorter.
            return raw ? decodeString(bytes, stringStart, writePos) : new ChunkBuffer(bytes, stringStart, writePos - stringStart);
        }
        // Byte 123 is '{'. The bytes up to '}' (125) are parsed as a length by
        // HexDecoder.parseInt.
        if (first == 123) {
            int lengthStart = start + 1;
            this.position = lengthStart;
            while (this.position < this.limit && this.buffer[this.position] != 125) {
                this.position++;
            }
            if (this.position >= this.limit) {
                // No closing '}' before limit gives null.
                return null;
            }
            try {
                int length = HexDecoder.parseInt(this.buffer, lengthStart, this.position);
                // Moves past '}' and the two bytes after it to reach the data. For example, with
                // '}' at index 10 the data starts at 13, and a length of 5 leaves position at 18.
                this.position += 3;
                int dataStart = this.position;
                // Data longer than what remains before limit gives null.
                if (length > this.limit - dataStart) {
                    return null;
                }
                this.position = dataStart + length;
                byte[] bytes = this.buffer;
                value = raw ? decodeString(bytes, dataStart, dataStart + length) : new ChunkBuffer(bytes, dataStart, length);
            } catch (NumberFormatException e) {
                // A length that fails to parse gives null, with position left on the '}'.
                return null;
            }
        } else if (plain) {
            // With raw false, the same span is returned instead as a ChunkBuffer that shares the
            // buffer.
            value = readUntilDelimiter(delimiters);
            if (!raw) {
                value = new ChunkBuffer(this.buffer, start, this.position - start);
            }
        } else {
            // Byte 78 is 'N' and 110 is 'n'. Such a token moves position three bytes from start,
            // while any other byte leaves position on it, and both cases return null.
            if (first != 78 && first != 110) {
                return null;
            }
            this.position = start + 3;
            return null;
        }
        return value;
    }

    public boolean isArray() {
        // Bits 2 to 4 (mask 28) hold a kind code: 4 means isName, 8 isArray, 12 isNumber and 16
        // isStringType. isBoolean instead needs both low bits set.
        return (this.typeFlags & 28) == 8;
    }

    public String readArrayElementString() {
        return readUntilDelimiter(arrayDelimiters);
    }

    public String readString() {
        // With raw true, every branch of parseValue yields a String or null, so the cast holds.
        return (String) parseValue(true, true);
    }

    public String[] readArray() {
        return readList(true);
    }

    /**
     * Consumes c only when it is the next byte after spaces. On false, position stays just after
     * the skipped spaces.
     */
    public boolean skipIfEquals(char c) {
        skipSpaces();
        int pos = this.position;
        if (pos >= this.limit || this.buffer[pos] != (byte) c) {
            return false;
        }
        this.position = pos + 1;
        return true;
    }

    public byte readByte() {
        int pos = this.position;
        if (pos < this.limit) {
            byte[] bytes = this.buffer;
            this.position = pos + 1;
            return bytes[pos];
        }
        // At limit this returns 0 without moving, so the caller cannot tell a real 0 byte from the
        // end.
        return (byte) 0;
    }

    public String readRawString() {
        skipSpaces();
        // Decodes everything from after the spaces up to limit but does not advance position.
        return decodeString(this.buffer, this.position, this.limit);
    }

    public boolean isName() {
        return (this.typeFlags & 28) == 4;
    }

    /**
     * Byte 40 is '('. Items are read until ')', and reading stops at the first null item,
     * returning what was gathered so far. For example, ( a "b c" ) with raw true gives ["a", "b
     * c"].
     */
    public final String[] readList(boolean raw) {
        skipSpaces();
        if (this.position >= this.limit || this.buffer[this.position] != 40) {
            return null;
        }
        this.position++;
        List list = new ArrayList();
        while (!skipIfEquals(')')) {
            // raw picks readString, which accepts bare words, over readName, which only accepts
            // quoted or brace data.
            String value = raw ? readString() : readName();
            if (value == null) {
                break;
            }
            list.add(value);
        }
        return (String[]) list.toArray(new String[0]);
    }

    public void resetPosition() {
        this.position = this.mark;
    }

    public boolean isNumber() {
        return (this.typeFlags & 28) == 12;
    }

    public void skipSpaces() {
        while (true) {
            int pos = this.position;
            // Tabs and newlines are not skipped.
            if (pos < this.limit && this.buffer[pos] == 32) {
                this.position = pos + 1;
            } else {
                return;
            }
        }
    }

    public final String decodeString(byte[] bytes, int start, int end) {
        if (this.unicode) {
            return new String(bytes, start, end - start, StandardCharsets.UTF_8);
        }
        return HexDecoder.decodeLatin1(bytes, start, end);
    }
    /**
     * Stops at a byte in delimiterChars, a control byte below 32, or 127. The & 255 keeps bytes of 128 and
     * above inside the token. Returns null at limit, or an empty string when a delimiter comes
     * first.
     */
    public final String readUntilDelimiter(String delimiterChars) {
        skipSpaces();
        int start = this.position;
        if (start >= this.limit) {
            return null;
        }
        while (true) {
            int pos = this.position;
            if (pos < this.limit) {
                int ch = this.buffer[pos] & 255;
                if (ch >= 32 && delimiterChars.indexOf((char) ch) < 0 && ch != 127) {
                    this.position++;
                    continue;
                }
            }
            return decodeString(this.buffer, start, this.position);
        }
    }

    public long readLong() {
        skipSpaces();
        int start = this.position;
        while (true) {
            int pos = this.position;
            // Consumes bytes while Character.isDigit accepts them.
            if (pos >= this.limit || !Character.isDigit((char) this.buffer[pos])) {
                break;
            }
            this.position++;
        }
        int end = this.position;
        if (end <= start) {
            // -1 means no digits, or that HexDecoder.parseLong rejected them. In the second case
            // position still stays past the digits.
            return -1L;
        }
        try {
            return HexDecoder.parseLong(this.buffer, start, end);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public String toString() {
        // Covers the whole buffer, including bytes already read and any text rewritten by escape
        // removal.
        return decodeString(this.buffer, 0, this.limit);
    }

    public boolean isStringType() {
        return (this.typeFlags & 28) == 16;
    }

    public String readName() {
        // With plain false, only quoted or brace data gives a String, and any other token gives
        // null.
        return (String) parseValue(false, true);
    }

    public boolean isBoolean() {
        // Only the low two bits are tested here, so this check is independent of the kind code in
        // bits 2 to 4.
        return (this.typeFlags & 3) == 3;
    }
}
