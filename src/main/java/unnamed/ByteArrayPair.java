/*
 * Holds two byte arrays as a pair, storing the given references without copying.
 */
package unnamed;

public class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
