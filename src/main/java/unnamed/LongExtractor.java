/*
 * Converts Margins to a long by returning their right value.
 */
package unnamed;

public final class LongExtractor implements LongConverter {
    
    @Override
    public long toLong(final Margins margins) {
        return margins.getRight();
    }
    
}
