/*
 * A CoroutineScope that holds the TaskContext passed to its constructor and returns it as its
 * coroutine context; toString shows that context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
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
