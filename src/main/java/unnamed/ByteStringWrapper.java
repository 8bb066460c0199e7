/*
 * Exposes the ByteStringValue constructor, passing the bytes and the copy flag through unchanged.
 */
package unnamed;

public class ByteStringWrapper extends ByteStringValue {
    public ByteStringWrapper(byte[] bytes, boolean isCopy) {
        super(bytes, isCopy);
    }
}
