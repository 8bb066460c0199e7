/*
 * Passes a byte array and a flag straight to the superclass constructor.
 */
package unnamed;

public class ByteContent extends BytesValue2 {
    public ByteContent(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }
}
