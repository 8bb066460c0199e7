/*
 * Wraps a byte array as a primitive (never constructed) encodable value with tag 22. TYPE turns a
 * decoded field into a BytesContent that shares the field's array. encode writes tag 22 followed
 * by the bytes, and encodedLength sizes that same output. Equality and hash follow the byte
 * content, and toString gives StringUtils3's rendering of the bytes.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteArrayValue2 extends EncodableObject {
	public final byte[] data;
	public static final Asn1Type TYPE = new Asn1Type(ByteArrayValue2.class, 22) {
		@Override
		public EncodableObject decode(BytesField bytesField) {
			return ByteArrayValue2.fromBytes(bytesField.getValue());
		}
	};

	public static ByteArrayValue2 fromBytes(byte[] bytes) {
		return new BytesContent(bytes, false);
	}

	@Override
    public final int hashCode() {
		return Arrays3.hashCode(this.data);
	}

	public ByteArrayValue2(byte[] bytes, boolean copy) {
		// With copy false the caller's array is kept as is, so later writes to that array change
		// this value and its hash.
		this.data = copy ? Arrays3.clone(bytes) : bytes;
	}

	@Override
    public final boolean isConstructed() {
		return false;
	}

	@Override
    public final int encodedLength(boolean withTag) {
		return EncodingOutputStream.getEncodedLength(withTag, this.data.length);
	}

	@Override
    public final void encode(EncodingOutputStream out, boolean withTag) throws IOException {
		out.writeEncoded(withTag, 22, this.data);
	}

    public final String toHex() {
        return StringUtils3.bytesToString(this.data);
	}

    @Override
    public final boolean equalsValue(EncodableObject other) {
        if (!(other instanceof ByteArrayValue2)) {
            return false;
        }
        return Arrays3.areEqual(this.data, ((ByteArrayValue2) other).data);
    }

	@Override
    public String toString() {
        return toHex();
	}
}
