/*
 * Supplies the left inset of a Margins as a long.
 */
package unnamed;

public final class LongValueGetter implements LongConverter {

    @Override
    public long toLong(Margins inset) {
        return inset.getLeft();
    }
}
