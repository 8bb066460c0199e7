/*
 * Holds the raw bytes of an ASN.1 string value with tag number 12. Equality, hashing, encoded
 * length and encoding all depend on those bytes alone, and the text form decodes them as UTF-8.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteString3 extends EncodableObject {

    public final byte[] data;

    /**
     * This is the type descriptor for tag 12. Decoding reads the octets and passes them to wrap,
     * so each decoded value becomes a ByteArrayResource.
     */
    public static final Asn1Type TYPE = new Asn1Type(ByteString3.class, 12) {
        @Override
        public EncodableObject fromOctets(final OctetHolder r) {
            return ByteString3.wrap(r.getOctets());
        }
    };

    public static ByteString3 wrap(final byte[] array) {
        return new ByteArrayResource(array, false);
    }

    /**
     * When b is true the stored array is whatever ByteUtils4.copy returns. When b is false the
     * caller's array reference is stored directly, and later changes to it show through.
     */
    public ByteString3(final byte[] data, final boolean b) {
        this.data = (b ? ByteUtils4.copy(data) : data);
    }

    @Override
    public final boolean equalsValue(final EncodableObject serializable) {
        // Equality compares content only, so any ByteString3 subclass holding the same bytes
        // matches, whatever its concrete type.
        if (!(serializable instanceof ByteString3)) {
            return false;
        }
        final ByteString3 berOctetString;
        {
            final ByteString3 berOctetString2 = (ByteString3) serializable;
            berOctetString = berOctetString2;
        }
        return ByteUtils4.areEqual(this.data, berOctetString.data);
    }

    @Override
    public final int hashCode() {
        return ByteUtils4.hash(this.data);
    }

    @Override
    public final int encodedLength(final boolean b) {
        return Asn1OutputWriter.getEncodedLength(b, this.data.length);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(final Asn1OutputWriter writer, final boolean b) throws IOException {
        // Writes tag 12 with the raw bytes, passing b through unchanged, as encodedLength does.
        writer.writeEncoded(b, 12, this.data);
    }

    public final String getString() {
        return StringUtils3.decodeUtf8(this.data);
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
