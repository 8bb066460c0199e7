/*
 * Wraps a byte array as a ByteArrayValue, passing the array and mutability flag to the superclass.
 */
package unnamed;

public class BytesWrapper
    extends ByteArrayValue
{
    public BytesWrapper(byte[] k, boolean mutable)
    {
        super(k,mutable);
    }
}
