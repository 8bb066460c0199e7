/*
 * Subclass of ByteContent that adds nothing; the constructor passes the bytes and the flag
 * straight up.
 */
package unnamed;

public class ByteSource extends ByteContent {

    public ByteSource(byte[] bytes, boolean z) {
        super(bytes, z);
    }
}
