/*
 * Converts Margins to a long by taking the top margin; null input throws NullPointerException.
 */
package unnamed;

public final class SizeCalculator
        implements LongConverter {


    @Override
    public final long toLong(final Margins value) {
        value.getClass();
        return value.getTop();
    }

}
