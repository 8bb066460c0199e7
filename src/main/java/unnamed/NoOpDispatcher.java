/*
 * ActionContext that does nothing, exposed as one shared instance. Its methods ignore their input
 * apart from null checks, and addItem returns the same instance for chaining.
 */
package unnamed;

public final class NoOpDispatcher extends ActionContext {
   public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

   public void clear() {
   }

   @Override
   public NoOpDispatcher addItem(FragmentLifecycleDelegate fragment, Integer priority) {
      fragment.getClass();
      return this;
   }

   @Override
   public void attach(Host activity) {
      activity.getClass();
   }

   @Override
   public void startAll() {
   }
}
