/*
 * Subclass of ByteSource that passes both constructor arguments straight to it and adds nothing
 * else.
 */
package unnamed;

public class EncodedBytes extends ByteSource {
    public EncodedBytes(byte[] bArr, boolean z) {
        super(bArr, z);
    }
}
