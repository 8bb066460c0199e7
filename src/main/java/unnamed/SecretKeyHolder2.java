/*
 * Holds key bytes and passes them through ByteUtils4.copyOf both when storing and when returning
 * them.
 */
package unnamed;

public class SecretKeyHolder2 extends FlagSource {

    public final byte[] keyBytes;

    public byte[] getKeyBytes() {
        return ByteUtils4.copyOf(this.keyBytes);
    }

    public SecretKeyHolder2(byte[] keyBytes) {
        super(false);
        this.keyBytes = ByteUtils4.copyOf(keyBytes);
    }
}
