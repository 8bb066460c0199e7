/*
 * A filter whose test returns the inverse of a Boolean input and whose evaluate follows the
 * message owner's active state.
 */
package unnamed;

public final class NegatingPredicate extends BaseFilter {
    public final int value;

    public NegatingPredicate(FilterConfig config) {
        super(config);
        this.value = 5;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public boolean test(Object value) {
        // The cast and unboxing throw on a null or non-Boolean argument.
        return negate((Boolean) value);
    }

    public boolean negate(boolean value) {
        return !value;
    }

    @Override
    public boolean evaluate(FilterMessage message) {
        return message.owner.isActive();
    }
}
