/*
 * Passes the byte array and sharing flag unchanged to ByteString.
 */
package unnamed;

public class ByteArrayBuffer extends ByteString {

    public ByteArrayBuffer(byte[] data, boolean allowShareButDangerous) {
        super(data, allowShareButDangerous);
    }

}
