package unnamed;

/**
 * Wraps one TaskContext fixed at construction. getCoroutineContext always returns that same
 * context.
 */
public final class CoroutineScopeImpl implements TaskScope {
   public final TaskContext context;

   public CoroutineScopeImpl(TaskContext context) {
      this.context = context;
   }

   @Override
   public TaskContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ")";
   }
}
