/*
 * Holds a hash key converted to longs by Gf128Ops and writes that key raised to exp into a byte
 * block by square-and-multiply.
 */
package unnamed;

public class GhashKey implements ByteSink3 {
    public long[] hashKey;

    @Override
    public void writeBytes(byte[] in) {
        this.hashKey = Gf128Ops.bytesToLongs(in);
    }

    @Override
    public void writeAt(long exp, byte[] y) {
        long[] a = Gf128Ops.oneElement();
        long[] q = new long[2];
        if (exp > 0) {
            Gf128Ops.copyBlock(this.hashKey, q);
        }
        // Exp 5 (binary 101) multiplies in the key and then its fourth power. Exp of zero or less
        // leaves the identity element.
        while (exp > 0) {
            if ((exp & 1) != 0) {
                Gf128Ops.gfMultiplyBlocks(a, q);
            }
            Gf128Ops.squareBlock(q, q);
            exp >>>= 1;
        }
        Gf128Ops.longsToBytes(a, y);
    }
}
