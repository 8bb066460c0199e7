/*
 * Worker that sets the pending flag in the public config store to false and returns Unit without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeAction extends BaseWorker {
  @Override
  public Object doWork(Unit input, Continuation<? super Unit> $completion) {
    MmkvConfigStore.getPublicValue().setPending(false);
    return Unit.INSTANCE;
  }
}
