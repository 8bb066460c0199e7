/*
 * Collector whose emit ignores each value and returns Unit.INSTANCE at once, so it never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitValueFlow extends BaseWorker {

   @Override
   public Object emit(Unit value, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }
}
