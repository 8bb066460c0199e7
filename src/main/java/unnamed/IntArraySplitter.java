/*
 * Rewrites each of the first 256 entries as h[i]*8192 + l[i], with l[i] between -4095 and 4096.
 */
package unnamed;

public class IntArraySplitter {
    private static final int theA = 13;
    private static final int mask = 8191;

    public static void split(int[] h, int[] l) {
        for (int i = 0; i < 256; i++) {
            final int value = h[i];
            // For 5000: t is 9095, h becomes 1, l becomes -3192.
            final int t = value + (1 << (theA - 1)) - 1;
            h[i] = (t >> theA);
            l[i] = value - (t & ~mask);
        }
    }
}
