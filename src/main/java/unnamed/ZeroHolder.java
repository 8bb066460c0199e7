/*
 * Keeps one shared LongIntHashMap built with 0 and offers createZero for a new map on each call.
 */
package unnamed;

public final class ZeroHolder {

    public static final LongIntHashMap zero = new LongIntHashMap(0);

    // Uses the constructor's default arguments.
    public static final LongIntHashMap createZero() {
        return new LongIntHashMap(0, 1, null);
    }
}
