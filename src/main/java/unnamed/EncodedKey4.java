/*
 * Holds key bytes together with their format, passing the bytes through ByteArrays.copy both when
 * stored and when returned by getEncoded.
 */
package unnamed;

public class EncodedKey4 extends BaseChannel {
    public final byte[] keyBytes;

    public final KeyFormat format;

    public EncodedKey4(KeyFormat format, byte[] bytes) {
        super(true);
        this.keyBytes = ByteArrays.copy(bytes);
        this.format = format;
    }

    public byte[] getEncoded() {
        return ByteArrays.copy(this.keyBytes);
    }

    public KeyFormat getFormat() {
        return this.format;
    }
}
