/*
 * Constraint controller whose evaluation casts the source value to Boolean and returns its
 * negation. It reports a constraint value of 6 and allows removal only when the state has no
 * conditions.
 */
package unnamed;

public final class InvertBooleanStep extends BaseConstraintController {

    public final int weight = 6;

    public InvertBooleanStep(ListenableValue listenableValue) {
        super(listenableValue);
    }

    @Override
    public int getConstraintValue() {
        return this.weight;
    }

    @Override
    public boolean evaluate(Object sourceValue) {
        // A non-Boolean value throws ClassCastException, and a null value throws
        // NullPointerException on unboxing.
        boolean f = ((Boolean) sourceValue).booleanValue();
        return negate(f);
    }

    @Override
    public boolean canRemove(ConstraintState state) {
        return state.conditions.isEmpty();
    }

    public boolean negate(boolean flag) {
        return !flag;
    }
}
