/*
 * ASN.1 NULL value. CODER, registered with 5 (the ASN.1 NULL tag number), and decode both route to
 * getInstance. getInstance sends any nonzero length to Errors3.fail and otherwise returns the
 * shared EmptyBytesSink.INSTANCE. Every NullValue equals every other, hashes to −1 and prints as
 * "NULL".
 */
package unnamed;

public abstract class NullValue
    extends EncodableObject
{
    /**
     * Type descriptor for NULL values
     */
    public static final Asn1Type CODER =
        new Asn1Type(NullValue.class, 5)
        {
            @Override
            public EncodableObject read(BytesField data)
            {
                return NullValue.of(data.getContent());
            }
        };
    
    public static NullValue getInstance(int length)
    {
        // A NULL encoding has no content, so only length 0 passes.
        checkZero(length);
        return EmptyBytesSink.INSTANCE;
    }
    
    /**
     * Reads a NULL value from the given stream.
     *
     * @return NullValue
     */
    public static NullValue decode(DerInputStream2 der)
    {
        // Only the length is read from the stream; no content bytes are consumed here.
        final int length = der.getLength();
        
        return getInstance(length);
    }
    
    public static NullValue of(int length)
    {
        return getInstance(length);
    }

    private static void checkZero(int length)
    {
        if (length != 0) {
            Errors3.fail("malformed NULL encoding encountered");
        }
    }
    
    @Override
    public boolean equalsValue(EncodableObject other)
    {
        // Equality depends only on the type, which keeps it consistent with the constant hashCode.
        if (!(other instanceof NullValue)) {
            return false;
        }

        return true;
    }
    
    @Override
    public int hashCode()
    {
        return -1;
    }

    @Override
    public String toString()
    {
        return "NULL";
    }
}
