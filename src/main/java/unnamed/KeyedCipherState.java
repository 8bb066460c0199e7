/*
 * Holds key material split into two byte arrays: keyPart, the first 32 bytes, and macPart, the
 * remaining bytes. getEncoded joins them back in that order, and getMacPart returns a copy. The
 * second constructor stores copies of parts the caller has already split. Example: a 64-byte key
 * gives two 32-byte parts.
 */
package unnamed;

public class KeyedCipherState extends CipherKeyBase {
    public final byte[] keyPart;
    public final byte[] macPart;

    /**
     * Splits the key into its first 32 bytes and the rest.
     */
    public KeyedCipherState(CipherKeySpec parameters, byte[] key) {
        super(false, parameters);
        this.keyPart = ByteStrings.slice(key, 0, 32);
        this.macPart = ByteStrings.slice(key, 32, key.length);
    }

    public static byte[] concat(byte[] lhs, byte[] rhs) {
        return ByteStrings.concat(lhs, rhs);
    }

    public byte[] getEncoded() {
        return concat(this.keyPart, this.macPart);
    }

    public byte[] getMacPart() {
        return ByteStrings.copy(this.macPart);
    }

    public KeyedCipherState(CipherKeySpec parameters, byte[] keyPart, byte[] macPart) {
        super(false, parameters);
        this.keyPart = ByteStrings.copy(keyPart);
        this.macPart = ByteStrings.copy(macPart);
    }
}
