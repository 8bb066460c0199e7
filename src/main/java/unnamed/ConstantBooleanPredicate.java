/*
 * A Checker that ignores its input and answers both accepts and isReady with the one boolean fixed
 * at construction.
 */
package unnamed;

/**
 * Representation for a constant boolean value.
 */
public final class ConstantBooleanPredicate implements Checker {

    public final boolean value;

    public ConstantBooleanPredicate(boolean b) {
        this.value = b;
    }

    @Override
    public boolean accepts(Size requestSize) {
        return value;
    }

    @Override
    public boolean isReady() {
        return value;
    }
}
