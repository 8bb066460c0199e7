/*
 * Subclass of ByteString2 that hands its array and flag straight to it.
 */
package unnamed;

public class ByteArrayBuffer2 extends ByteString2 {
    public ByteArrayBuffer2(byte[] bArr, boolean z) {
        super(bArr, z);
    }
}
