/*
 * ASN.1 primitive that holds raw bytes under tag 19; it is encoded unconstructed, compared and
 * hashed by content, and turned into a string through StringUtils4.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteValue extends Asn1Primitive {

    /**
     * Decoding wraps the reader's octets with the copy flag off.
     */
    public static final TypeCodec CODEC = new TypeCodec(ByteValue.class, 19) {
        @Override
        public Asn1Primitive readFrom(ByteArrayValue2 reader) {
            return ByteValue.fromBytes(reader.getOctets());
        }
    };

    public static ByteValue fromBytes(byte[] bytes) {
        return new BytesSource(bytes, false);
    }

    public final byte[] bytes;

    public ByteValue(byte[] bytes, boolean bool) {
        // When bool is false the caller's array is stored as is, so later changes to it show
        // through.
        this.bytes = bool ? ByteArrays.copyOf(bytes) : bytes;
    }

    @Override
    public final void encode(AsnWriter writer, boolean bool) throws IOException {
        writer.writeEncoded(bool, 19, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean bool) {
        return AsnWriter.lengthOfEncoding(bool, bytes.length);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(bytes);
    }

    public final String asString() {
        return StringUtils4.fromByteArray(bytes);
    }

    @Override
    public final boolean asnEquals(Asn1Primitive asn1Primitive) {
        // Any ByteValue subclass with equal bytes matches, so different subclasses with the same
        // content compare equal.
        return asn1Primitive instanceof ByteValue
                && ByteArrays.areEqual(bytes, ((ByteValue) asn1Primitive).bytes);
    }

    @Override
    public String toString() {
        return asString();
    }
}
