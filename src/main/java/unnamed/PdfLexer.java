package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Cursor over buffer from position up to limit. resetPosition returns to mark. Reading a quoted
 * string rewrites buffer in place.
 */
public class PdfLexer {
    public static String arrayDelimiters = " (){%*\"\\]";
    public static String delimiters = " (){%*\"\\";
    public byte[] buffer;
    public int limit;
    public int mark;
    public int position;
    public boolean unicode;
    public int typeFlags;

    public final Object parseValue(boolean plain, boolean raw) {
        Object obj;
        skipSpaces();
        int i = this.position;
        if (i >= this.limit) {
            return null;
        }
        byte b2 = this.buffer[i];
        // Byte 34 is a double quote and 92 a backslash. Escapes are removed by copying bytes
        // leftwards, so the original text is lost. Example: a\"b becomes a"b in the three bytes
        // from i2.
        if (b2 == 34) {
            int i2 = i + 1;
            this.position = i2;
            int i3 = i2;
            while (this.position < this.limit) {
                byte b3 = this.buffer[this.position];
                if (b3 == 34) {
                    break;
                }
                if (b3 == 92) {
                    this.position++;
                    if (this.position >= this.limit) {
                        break;
                    }
                }
                int i4 = this.position;
                if (i4 != i3) {
                    byte[] bArr = this.buffer;
                    bArr[i3] = bArr[i4];
                }
                i3++;
                this.position++;
            }
            // An unterminated string returns null with position left at limit.
            if (this.position >= this.limit) {
                return null;
            }
            this.position++;
            byte[] bArr2 = this.buffer;
            return raw ? decodeString(bArr2, i2, i3) : new ChunkBuffer(bArr2, i2, i3 - i2);
        }
        // Byte 123 opens a length in braces, which is parsed from the bytes before 125. Position
        // then skips that byte and two more before taking length bytes.
        if (b2 == 123) {
            int i5 = i + 1;
            this.position = i5;
            while (this.position < this.limit && this.buffer[this.position] != 125) {
                this.position++;
            }
            if (this.position >= this.limit) {
                return null;
            }
            try {
                int length = HexDecoder.parseInt(this.buffer, i5, this.position);
                this.position += 3;
                int i6 = this.position;
                if (length > this.limit - i6) {
                    return null;
                }
                this.position = i6 + length;
                byte[] bArr3 = this.buffer;
                obj = raw ? decodeString(bArr3, i6, i6 + length) : new ChunkBuffer(bArr3, i6, length);
            } catch (NumberFormatException e2) {
                return null;
            }
        } else if (plain) {
            obj = readUntilDelimiter(delimiters);
            if (!raw) {
                obj = new ChunkBuffer(this.buffer, i, this.position - i);
            }
        } else {
            // Only N or n is accepted here. Three bytes are skipped and the result is null.
            if (b2 != 78 && b2 != 110) {
                return null;
            }
            this.position = i + 3;
            return null;
        }
        return obj;
    }

    public boolean isArray() {
        return (this.typeFlags & 28) == 8;
    }

    public String readArrayElementString() {
        return readUntilDelimiter(arrayDelimiters);
    }

    public String readString() {
        return (String) parseValue(true, true);
    }

    public String[] readArray() {
        return readList(true);
    }

    public boolean skipIfEquals(char c2) {
        skipSpaces();
        int i = this.position;
        if (i >= this.limit || this.buffer[i] != (byte) c2) {
            return false;
        }
        this.position = i + 1;
        return true;
    }

    /**
     * At limit this returns 0 without advancing, so a real zero byte and the end look alike.
     */
    public byte readByte() {
        int i = this.position;
        if (i < this.limit) {
            byte[] bArr = this.buffer;
            this.position = i + 1;
            return bArr[i];
        }
        return (byte) 0;
    }

    /**
     * Decodes from position to limit but leaves position where it is.
     */
    public String readRawString() {
        skipSpaces();
        return decodeString(this.buffer, this.position, this.limit);
    }

    public boolean isName() {
        return (this.typeFlags & 28) == 4;
    }

    /**
     * Expects ( after spaces and otherwise returns null. A null element ends the list early and
     * leaves ) unread. With raw false, only quoted or brace strings are read.
     */
    public final String[] readList(boolean raw) {
        skipSpaces();
        if (this.position >= this.limit || this.buffer[this.position] != 40) {
            return null;
        }
        this.position++;
        List list = new ArrayList();
        while (!skipIfEquals(')')) {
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

    /**
     * Only byte 32 is skipped, not tabs or line breaks.
     */
    public void skipSpaces() {
        while (true) {
            int i = this.position;
            if (i < this.limit && this.buffer[i] == 32) {
                this.position = i + 1;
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
     * Stops at a byte in str, a control byte below 32, or 127. The & 255 keeps bytes of 128 and
     * above inside the token. Returns null at limit, or an empty string when a delimiter comes
     * first.
     */
    public final String readUntilDelimiter(String str) {
        skipSpaces();
        int i = this.position;
        if (i >= this.limit) {
            return null;
        }
        while (true) {
            int i2 = this.position;
            if (i2 < this.limit) {
                int i3 = this.buffer[i2] & 255;
                if (i3 >= 32 && str.indexOf((char) i3) < 0 && i3 != 127) {
                    this.position++;
                    continue;
                }
            }
            return decodeString(this.buffer, i, this.position);
        }
    }

    /**
     * Reads digits only, with no sign, so -1 always means no digits or a failed parse.
     */
    public long readLong() {
        skipSpaces();
        int i = this.position;
        while (true) {
            int i2 = this.position;
            if (i2 >= this.limit || !Character.isDigit((char) this.buffer[i2])) {
                break;
            }
            this.position++;
        }
        int i3 = this.position;
        if (i3 <= i) {
            return -1L;
        }
        try {
            return HexDecoder.parseLong(this.buffer, i, i3);
        } catch (NumberFormatException e2) {
            return -1L;
        }
    }

    /**
     * Decodes the whole buffer up to limit, regardless of position.
     */
    public String toString() {
        return decodeString(this.buffer, 0, this.limit);
    }

    public boolean isStringType() {
        return (this.typeFlags & 28) == 16;
    }

    public String readName() {
        return (String) parseValue(false, true);
    }

    public boolean isBoolean() {
        return (this.typeFlags & 3) == 3;
    }
}
