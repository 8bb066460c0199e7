/*
 * Wraps a byte payload as a primitive value encoded under tag 25; ADAPTER reads a field's bytes
 * and wraps them without copying through ofBytes, which builds a DerByteArrayValue. Equality and
 * hash compare array contents, encode writes tag 25 followed by the bytes, and encodedLength
 * derives the size from the byte count.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteArrayValue extends EncodableObject {
    public final byte[] bytes;
    public static final Asn1Type ADAPTER = new Asn1Type(ByteArrayValue.class, 25) {
        @Override
        public EncodableObject readFrom(BytesField bytesField) {
            return ByteArrayValue.ofBytes(bytesField.getBytes());
        }
    };

    /**
     * A null array is rejected; copy chooses between duplicating the array and keeping the
     * caller's own, in which case later writes to it show through this value.
     */
    public ByteArrayValue(byte[] bytes, boolean copy) {
        if (bytes == null) {
            NullCheck.throwNpe("'contents' cannot be null");
            throw null;
        }

        this.bytes = copy ? ByteUtils4.copyOf(bytes) : bytes;
    }

    public static ByteArrayValue ofBytes(byte[] bytes) {
        return new DerByteArrayValue(bytes, false);
    }

    @Override
    public final boolean equalsValue(EncodableObject encodableObject) {
        if (!(encodableObject instanceof ByteArrayValue)) {
            return false;
        }
        ByteArrayValue byteArrayValue = (ByteArrayValue) encodableObject;
        return ByteUtils4.areEqual(this.bytes, byteArrayValue.bytes);
    }

    @Override
    public final void encode(EncodingOutput out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 25, this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return EncodingOutput.getEncodedLength(withTag, this.bytes.length);
    }

    @Override
    public final int hashCode() {
        return ByteUtils4.hashOf(bytes);
    }
}
