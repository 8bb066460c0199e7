/*
 * Wraps a byte array as a primitive encodable value. Equality and hashing compare the bytes, and
 * encoding writes them as content under tag 21. TYPE rebuilds a value from a decoded field through
 * fromBytes.
 */
package unnamed;

import java.io.IOException;

/**
 * Value kept as raw content bytes under universal tag 21.
 */
public abstract class BytesValue2 extends EncodableObject {
    public BytesValue2(byte[] data, boolean clone) {
        // With clone false the caller's array is shared, so later changes to it show in this
        // value.
        this.data = clone ? ByteUtils4.copy(data) : data;
    }

    public static BytesValue2 fromBytes(byte[] bytes) {
            return new ByteContent(bytes, false);
    }

    @Override
    public final boolean equalsValue(EncodableObject other) {
        if (!(other instanceof BytesValue2)) {
            return false;
        }

        BytesValue2 that = (BytesValue2) other;
        return ByteUtils4.areEqual(data, that.data);
    }

    @Override
    public final void encode(EncodingOutput out, boolean asn1) throws IOException {
        out.writeEncoded(asn1, 21, data);
    }

    @Override
    public final int encodedLength(boolean asn1) {
        // Uses the same asn1 flag and data length as encode, so the reported size matches what
        // encode writes.
        return EncodingOutput.getEncodedLength(asn1, data.length);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return ByteUtils4.hash(data);
    }

    /** The primitive type of this value. */
    public static final Asn1Type TYPE = new Asn1Type(BytesValue2.class, 21) {
        @Override
        public EncodableObject decodeField(BytesField field) {
            return BytesValue2.fromBytes(field.getBytes());
        }
    };

    public final byte data[];

}
