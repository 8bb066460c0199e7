/*
 * Converts margins to a long by taking their bottom value.
 */
package unnamed;

public final class ElapsedTimeSource implements LongConverter {
    @Override
    public long toLong(Margins margins) {
        return margins.getBottom();
    }
}
