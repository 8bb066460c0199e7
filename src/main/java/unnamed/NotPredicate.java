/*
 * Reports a fixed constraint value of 9, counts a value as met only when it is Boolean false, and
 * allows removal when state.condition is met.
 */
package unnamed;

public final class NotPredicate extends BaseConstraintController {
	
	public final int size;
	
	public NotPredicate(final ListenableValue controllerLink) {
      super(controllerLink);
      this.size = 9;
   }

   @Override
   public int getConstraintValue() {
      return size;
   }

	@Override
	public boolean isConstraintMet(Object value) {
		return negate((Boolean)value);
	}
   
   public boolean negate(final boolean value) {
      return !value;
   }

   @Override
   public boolean canRemove(final ConstraintState state) {
      return state.condition.isMet();
   }
}
