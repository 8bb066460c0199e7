/*
 * Wraps a byte array through ByteString3, passing the copy flag on unchanged.
 */
package unnamed;

public class ByteArrayResource extends ByteString3 {
    public ByteArrayResource(byte[] data, boolean copy) {
        super(data, copy);
    }
}
