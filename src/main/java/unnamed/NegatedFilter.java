/*
 * Constraint controller with a fixed constraint value of 5 that treats its constraint as met when
 * the Boolean value is false.
 */
package unnamed;

public final class NegatedFilter extends BaseConstraintController {
    public final int priority;

    public NegatedFilter(ConstraintHost input) {
        super(input);
        priority = 5;
    }

    public boolean negate(boolean value) {
        return !value;
    }

    @Override
    public int getConstraintValue() {
        return priority;
    }

    @Override
    public boolean isConstraintMet(Object value) {
        // The cast and unboxing throw on a non-Boolean or null value.
        return negate(((Boolean) value));
    }

    @Override
    public boolean accepts(ConstraintState state) {
        return state.constraints.isSatisfied();
    }
}
