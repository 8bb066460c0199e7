/*
 * Single-method callback that receives two long values, first and last.
 */
package unnamed;

public interface PairCallback {
    void onValues(long first, long last);
}
