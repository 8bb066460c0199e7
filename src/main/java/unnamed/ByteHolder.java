/*
 * Wraps a byte array, passing it through ByteArrays.copy when stored and again on every get.
 */
package unnamed;

public class ByteHolder extends BaseChannel {
    public final byte[] bytes;

    public ByteHolder(byte[] bytes) {
        super(false);
        this.bytes = ByteArrays.copy(bytes);
    }

    public byte[] get() {
        return ByteArrays.copy(bytes);
    }
}
