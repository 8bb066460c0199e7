/*
 * Carries a key byte array and an IV byte array together; both references are fixed at
 * construction.
 */
package unnamed;

public class KeyIvPair2{

    public final byte[] key;

    public final byte[] iv;

    public KeyIvPair2(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
