/*
 * Coroutine work that sets the controller's count to 1 and finishes at once with Unit, without
 * suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ReportUsageTask extends CoroutineWorkBase {
  @Override
  public Object execute(Unit data, Continuation<? super Unit> continuation) {
    AppGraph.INSTANCE.getController().setCount(1);

    return Unit.INSTANCE;
  }
}
