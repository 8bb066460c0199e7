/*
 * A primitive encodable value that wraps a byte array under type tag 28. TYPE decodes raw field
 * bytes into an instance via of(). Encoding, equality and hashing all work on the array contents.
 * toString renders the value as "#1C" followed by a length prefix and the bytes, all in uppercase
 * hex.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteStringValue extends EncodableObject {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static final Asn1Type TYPE = new Asn1Type(ByteStringValue.class, 28) {
        @Override
        public EncodableObject decode(BytesField field) {
            return of(field.getBytes());
        }
    };

    public static ByteStringValue of(byte[] bytes) {
        return new ByteStringWrapper(bytes, false);
    }

    public final byte[] bytes;

    /**
     * of() passes false, so the caller's array is stored as is rather than going through copyOf.
     */
    public ByteStringValue(byte[] bytes, boolean isCopy) {
        this.bytes = isCopy
                ? ByteUtils4.copyOf(bytes)
                : bytes;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean detailed) {
        return v.this__3(detailed, bytes.length);
    }

    @Override
    public final void encode(v out, boolean detailed) throws IOException {
        out.import__2(detailed, 28, bytes);
    }

    @Override
    public final boolean equalsValue(EncodableObject valueObject) {
        if (!(valueObject instanceof ByteStringValue)) {
            return false;
        }
        return ByteUtils4.areEqual(bytes, ((ByteStringValue) valueObject).bytes);
    }

    /**
     * Only the low eight bits are used, so a negative byte works. For example, -1 becomes "FF",
     * because the shift is unsigned and both nibbles are masked.
     */
    public static void appendHexByte(StringBuilder target, int value) {
        target.append(HEX_DIGITS[(value >>> 4) & 0x0F]);
        target.append(HEX_DIGITS[value & 0x0F]);
    }

    /**
     * Lengths below 128 take one byte. Longer lengths are written big-endian with a leading byte
     * of count|0x80. For example, 300 fills segment[3..4] with 01 2C, so count is 2, the prefix is
     * 0x82, and the output is "82012C".
     */
    public static void appendLength(StringBuilder target, int length) {
        if (length < 0x80) {
            appendHexByte(target, length);
            return;
        }
        byte[] segment = new byte[5];
        int i = segment.length;
        do {
            segment[--i] = (byte) length;
            length >>>= 8;
        } while (length != 0);
        int count = segment.length - i;
        segment[--i] = (byte) (count | 0x80);

        do {
            appendHexByte(target, segment[i++]);
        } while (i < segment.length);
    }

    public final String toPrefixedHex() {
        int length = bytes.length;
        int size = length + v.goto__3(length);
        StringBuilder sb = new StringBuilder(size * 2 + "#1C".length());
        sb.append("#1C");
        appendLength(sb, length);
        for (int i = 0; i < length; i++) {
            appendHexByte(sb, bytes[i]);
        }
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return ByteUtils4.hash(bytes);
    }

    @Override
    public String toString() {
        return toPrefixedHex();
    }
}
