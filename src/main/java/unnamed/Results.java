/*
 * Empty LongValueMap values: a shared EMPTY_RESULT, plus emptyResult, which builds a new one on
 * each call.
 */
package unnamed;

public final class Results {
    public static final LongValueMap EMPTY_RESULT = new LongValueMap<>(0);

    
    public static final <V> LongValueMap<V> emptyResult() {
        return new LongValueMap<>(0, 1, null);
    }
}
