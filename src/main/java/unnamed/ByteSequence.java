/*
 * Adds no behaviour; it passes the bytes and the raw flag straight to ByteString2.
 */
package unnamed;

public class ByteSequence extends ByteString2 {

    public ByteSequence(byte[] content, boolean raw) {
        super(content, raw);
    }
}
