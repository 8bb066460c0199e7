/*
 * Worker step that ignores its input, sets the app theme on the shared NavigationTree instance to
 * state 1 and returns at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetStateStep extends BaseWorker {
   @Override
   public Object execute(Unit input, Continuation<? super Unit> continuation) {
      NavigationTree.instance.getAppTheme().setState(1);
      return Unit.INSTANCE;
   }
}
