/*
 * Abstract ASN.1 primitive built around a byte array. It is encoded and decoded under the number
 * 21 through the shared CODEC and AsnWriter, and equality and hashing depend only on the bytes.
 */
package unnamed;

import java.io.IOException;

public abstract class OctetString2 extends Asn1Primitive {
    public static final TypeCodec CODEC = new TypeCodec(OctetString2.class, 21) {
        @Override
        public Asn1Primitive decode(ByteArrayValue2 som) {
            return OctetString2.wrapBytes(som.getBytes());
        }
    };
    public final byte[] data;

    public OctetString2(byte[] data, boolean clone) {
        // With clone true the array goes through ByteArrays.copy; with false the caller's
        // reference is kept, so later changes to that array show through.
        this.data = clone ? ByteArrays.copy(data) : data;
    }

    public static OctetString2 wrapBytes(byte[] bytes) {
        // Wraps without cloning, as does CODEC.decode, which passes the bytes from getBytes
        // straight in.
        return new ByteArrayWrapper(bytes, false);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(AsnWriter out, boolean withTag) throws IOException {
        out.writePrimitive(withTag, 21, this.data);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return AsnWriter.primitiveLength(withTag, this.data.length);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(this.data);
    }

    @Override
    public final boolean contentEquals(Asn1Primitive asn1Object) {
        if (!(asn1Object instanceof OctetString2)) {
            return false;
        }
        OctetString2 other = (OctetString2) asn1Object;
        return ByteArrays.equal(this.data, other.data);
    }
}
