/*
 * Variant of PatternFormat whose constructors always pass true as the first argument.
 */
package unnamed;

public final class BooleanFlagged extends PatternFormat {
    public BooleanFlagged() {
        super(true);
    }

    public BooleanFlagged(Object obj) {
        super(true, obj);
    }
}
