/*
 * Holds a raw byte array as a primitive ASN.1 value under tag 20. TYPE decodes a field's bytes
 * through copyFrom into a ByteSequence, and encode writes the same bytes back under that tag.
 * Equality and hashing both go over the array contents, so two instances with equal bytes compare
 * equal and hash alike.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteString2 extends ParsedResult
{
	// 20 is the ASN.1 universal tag number written for this type
	public static final Asn1Type TYPE = new Asn1Type(ByteString2.class, 20) {
		@Override
		public ParsedResult decode(BytesField field) {
			return ByteString2.copyFrom(field.getBytes());
		}
	};
	public final byte[] bytes;

	public ByteString2(byte[] bytes, boolean copyBuffer) {
		this.bytes = copyBuffer ? ByteUtils4.copyOf(bytes) : bytes;
	}

	public static ByteString2 copyFrom(byte[] data) {
		return new ByteSequence(data, false);
	}

	@Override
	public final boolean equalsValue(ParsedResult o) {
		if(o instanceof ByteString2) {
			ByteString2 that = (ByteString2)o;
			return ByteUtils4.equalArrays(bytes, that.bytes);
		}
		return false;
	}

	@Override
	public final void encode(ASN1OutputStream asn1Out, boolean withTag) throws IOException {
		// Writes the value as a primitive, which matches isConstructed returning false.
		asn1Out.writeEncoded(withTag, 20, bytes);
	}

	@Override
	public final boolean isConstructed() {
		return false;
	}

	@Override
	public final int hashCode() {
		return ByteUtils4.hashArray(bytes);
	}

	@Override
	public final int encodedLength(boolean withTag) {
		return ASN1OutputStream.getEncodedLength(withTag, bytes.length);
	}

	public final String toHex() {
		return StringUtils3.bytesToString(bytes);
	}

	@Override
	public String toString() {
		return toHex();
	}
}
