/*
 * Static helper that reverses the bit order of a 64-bit long.
 */
package unnamed;

public class BitUtils3 {

    public static long reverseBits(long j) {
        return Long.reverse(j);
    }
}
