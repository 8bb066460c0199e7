/*
 * Shared CoroutineScope singleton whose coroutine context is always EmptyContext.INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyScope implements CoroutineScope {
   public static final EmptyScope instance = new EmptyScope();

   @Override
   public Context2 getCoroutineContext() {
      return EmptyContext.INSTANCE;
   }
}
