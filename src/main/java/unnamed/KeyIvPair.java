/*
 * Pairs a key byte array with an IV byte array, stored exactly as passed.
 */
package unnamed;

public class KeyIvPair {
    public final byte[] keyBytes;
    public final byte[] ivBytes;
    
    public KeyIvPair(byte[] keyBytes, byte[] ivBytes) {
        super();
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
    }
    
}
