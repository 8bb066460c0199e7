/*
 * Pairs two byte arrays; the fields are final, but the arrays stay shared and mutable.
 */
package unnamed;

public class BytePair2 {
    public final byte[] first;
    public final byte[] second;

    public BytePair2(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
