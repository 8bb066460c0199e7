/*
 * Exposes the ByteValue2 constructor publicly, passing the byte array and flag through unchanged.
 */
package unnamed;

public class ByteArrayHolder extends ByteValue2 {
    public ByteArrayHolder(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }
}
