/*
 * Holds the raw content bytes of an ASN.1 primitive with tag number 28. ADAPTER reads these bytes,
 * AsnWriter writes them, and toHexString renders them as a hex dump. Equality and hashing both go
 * by byte content, so two instances with equal arrays match.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteValue3 extends Asn1Primitive {
    public static final TypeCodec ADAPTER = new TypeCodec(ByteValue3.class, 28) {
        @Override
        public Asn1Primitive decode(ByteArrayValue2 in) {
            return ByteValue3.of(in.readBytes());
        }
    };
    /**
     * Indexed by a four-bit value to give one uppercase hex digit.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public final byte[] data;

    public ByteValue3(byte[] data, boolean copy) {
        // With copy false the caller's array is stored as is, so later changes to it show through;
        // of passes false.
        this.data = copy ? ByteArrays.copyOf(data) : data;
    }

    public static ByteValue3 of(byte[] octets) {
        return new ByteValueImpl(octets, false);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean doNotEncodeAsDer) {
        return AsnWriter.sizeOf(doNotEncodeAsDer, this.data.length);
    }

    @Override
    public final void encode(AsnWriter writer, boolean doNotEncodeAsDer) throws IOException {
        writer.writeValue(doNotEncodeAsDer, 28, this.data);
    }

    @Override
    public final boolean asnEquals(Asn1Primitive y) {
        if (!(y instanceof ByteValue3)) {
            return false;
        }
        return ByteArrays.contentEquals(this.data, ((ByteValue3) y).data);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.contentHashCode(this.data);
    }

    /**
     * Appends a length in hex. Lengths under 128 take one byte; larger ones take a header byte of
     * 0x80 plus the count of big-endian length bytes, followed by those bytes. For 300 (0x012C),
     * varint[3..4] holds 01 2C and n ends at 3, so the output is 82012C.
     */
    public static void appendVarint(StringBuilder sb, int len) {
        if (len < 128) {
            appendHexByte(sb, len);
            return;
        }
        byte[] varint = new byte[5];
        int n = 5;
        int remaining = len;
        // Stores bytes from the end of the array backwards, lowest byte last, until no set bits
        // remain. An int needs at most four bytes, which leaves index 0 free for the header.
        do {
            n--;
            varint[n] = (byte) remaining;
            remaining >>>= 8;
        } while (remaining != 0);
        int headerIndex = n - 1;
        // Count of length bytes, headerIndex = 2 leaves 5 - 3 = 2, with the high bit set, giving 0x82.
        varint[headerIndex] = (byte) ((5 - n) | 128);
        int next = headerIndex;
        while (true) {
            int index = next;
            if (index < 5) {
                appendHexByte(sb, varint[index]);
                next = index + 1;
            } else {
                return;
            }
        }
    }

    public static void appendHexByte(StringBuilder sb, int value) {
        // The unsigned shift and mask keep a sign-extended negative byte to two digits; byte 0xAB
        // arrives as -85 and prints AB.
        sb.append(HEX_DIGITS[(value >>> 4) & 15]);
        sb.append(HEX_DIGITS[value & 15]);
    }

    public final String toHexString() {
        int length = this.data.length;
        // Three characters for the #1C prefix, plus two hex characters for each header and content
        // byte. The shift applies to the whole sum because + binds tighter than <<.
        int capacity = 3 + (AsnWriter.headerSize(length) + length << 1);
        StringBuilder builder = new StringBuilder(capacity);
        // 1C is 28 in hex, matching the tag written by encode.
        builder.append("#1C");
        appendVarint(builder, length);
        for (int i = 0; i < length; i++) {
            appendHexByte(builder, this.data[i]);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
