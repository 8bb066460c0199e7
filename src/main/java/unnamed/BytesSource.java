/*
 * Wraps a byte array as a ByteValue, passing both constructor arguments straight to the
 * superclass.
 */
package unnamed;

public class BytesSource
extends ByteValue {
    public BytesSource(byte[] bytes, boolean noCopy) {
        super(bytes, noCopy);
    }
}
