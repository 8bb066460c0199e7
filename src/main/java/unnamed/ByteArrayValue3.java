/*
 * An ASN.1 value holding a byte array with tag 26, which is encoded as a primitive string and
 * compared and hashed by content.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteArrayValue3 extends EncodableObject {
    public static final Asn1Type BYTES_TYPE = new Asn1Type(ByteArrayValue3.class, 26) {
        @Override
        public EncodableObject decode(BytesField df) {
            // Decoding wraps the bytes without copying them.
            return wrap(df.getBytes());
        }
    };

    public final byte[] bytes;

    /**
     * With copy false the caller's array is shared, so later changes to it show through this
     * value.
     */
    public ByteArrayValue3(byte[] offendingBytes, boolean copy) {
        this.bytes = copy ? ByteUtils4.copyOf(offendingBytes) : offendingBytes;
    }

    public static ByteArrayValue3 wrap(byte[] bytes) {
        return new BytesWrapper2(bytes, false);
    }

    @Override
    public final boolean equalsValue(EncodableObject other) {
        if (!(other instanceof ByteArrayValue3)) {
            return false;
        }
        // Content comparison, so two distinct arrays with equal bytes count as equal values,
        // matching the content-based hashCode below.
        return ByteUtils4.contentEquals(bytes, ((ByteArrayValue3) other).bytes);
    }

    @Override
    public final void encode(Asn1Output asn1Out, boolean implicit) throws IOException {
        asn1Out.writeEncoded(implicit, 26, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean implicit) {
        return Asn1Output.getEncodedLength(implicit, bytes.length);
    }

    @Override
    public final int hashCode() {
        return ByteUtils4.hash(bytes);
    }

    public final String asText() {
        return StringUtils3.bytesToString(bytes);
    }

    @Override
    public String toString() {
        return asText();
    }
}
