/*
 * ASN.1 value holding a byte array, with TYPE decoding one from a BytesField. Equality and hashing
 * go by the bytes through ByteUtils4. encode writes the bytes as a primitive value with tag number
 * 18 through Asn1Writer. getString and toString turn the bytes into text through StringUtils3.
 */
package unnamed;

import java.io.IOException;

public abstract class OctetString
    extends EncodableObject
{
    /**
     * decodeFrom passes the field's bytes to of, which builds a BytesWrapper with flag false.
     */
    public static final Asn1Type TYPE = new Asn1Type(OctetString.class, 18)
    {
        @Override
        public EncodableObject decodeFrom(BytesField field)
        {
            return of(field.getValue());
        }
    };

    public final byte[] content;

    public OctetString(byte[] bytes, boolean flag)
    {
        // flag chooses between storing ByteUtils4.copyOf(bytes) and the given array itself; of
        // passes false, so it keeps the caller's array.
        this.content = flag ? ByteUtils4.copyOf(bytes):bytes;
    }

    public static OctetString of(byte[] bytes)
    {
        return new BytesWrapper(bytes, false);
    }

    @Override
    public final boolean equalsValue(EncodableObject other)
    {
        if(!(other instanceof OctetString))
        {
            return false;
        }
        OctetString that = (OctetString) other;
        // Only another OctetString can be equal; its content is compared with
        // ByteUtils4.arraysEqual.
        return ByteUtils4.arraysEqual(this.content, that.content);
    }

    @Override
    public final void encode(Asn1Writer out, boolean s)
            throws IOException
    {
        // The boolean s is passed straight to writeEncoded along with tag 18 and the content
        // bytes.
        out.writeEncoded(s, 18, this.content);
    }

    @Override
    public final boolean isConstructed()
    {
        // Always false, matching encode, which writes the content bytes directly as one value.
        return false;
    }

    @Override
    public final int hashCode()
    {
        byte[] bs = this.content;
        return ByteUtils4.hashBytes(bs);
    }

    @Override
    public final int encodedLength(boolean explicit)
    {
        int length = this.content.length;
        int encoded = Asn1Writer.getEncodedLength(explicit, length);
        return encoded;
    }

    public final String getString()
    {
        byte[] bs = this.content;
        return StringUtils3.bytesToString(bs);
    }

    @Override
    public String toString()
    {
        return this.getString();
    }
}
