/*
 * Passes its byte array and flag unchanged to the ByteArrayValue3 constructor.
 */
package unnamed;

public class BytesWrapper2 extends ByteArrayValue3 {
    public BytesWrapper2(byte[] bArr, boolean z) {
        super(bArr, z);
    }

}
