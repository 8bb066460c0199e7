/*
 * Wraps a byte array as an encodable primitive value: TYPE decodes a field's bytes through of, and
 * encode writes the same bytes back under tag 19. Equality and hash code both come from the byte
 * content alone.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteString
        extends EncodableObject {

    public static final Asn1Type TYPE = new Asn1Type(ByteString.class, 19) {

        @Override
        public EncodableObject decode(BytesField df) {
            return ByteString.of(df.getBytes());
        }
    };

    public final byte[] data;

    public ByteString(byte[] data, boolean copy) {
        // With copy false the caller's array is kept as is, so later changes to it show through
        // data.
        this.data = copy ? ByteArrays.copyOf(data) : data;
    }

    public static ByteString of(byte[] data) {
        // Passes copy false, so the result shares the given array.
        return new ByteArrayBuffer(data, false);
    }

    @Override
    public final boolean equalsValue(EncodableObject o) {

        // Instances of any ByteString subclass compare equal when their bytes match.
        if (!(o instanceof ByteString)) {
            return false;
        }

        ByteString other = (ByteString) o;

        return ByteArrays.equalsBytes(this.data, other.data);
    }

    @Override
    public final void encode(
            Asn1Writer out,
            boolean explicit)
            throws IOException {

        out.writeEncoded(
                explicit, 19, this.data);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashBytes(this.data);
    }

    @Override
    public final int encodedLength(boolean explicit) {

        return Asn1Writer.getEncodedLength(explicit, this.data.length);
    }

    public final String toText() {
        return TextCodec.bytesToString(data);
    }

    @Override
    public String toString() {
        return toText();
    }
}
