/*
 * Tracks one collector's index in a shared flow, claiming it on match and releasing it on request.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Collector slot: holds the index it reads from and the continuation waiting on it.
 */
public final class LatestValueSlot extends Filter<SharedFlowImpl<?>> {

  public long pendingToken = -1L;

   public Continuation<? super Unit> pendingContinuation;


  @Override
  public boolean matches(SharedFlowImpl<?> flow) {
    // A non-negative token means this slot is already claimed, so it refuses.
    if (pendingToken>=0) {
      return false;
    }
    pendingToken = flow.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
    return true;
  }

  @Override
  public Continuation<Unit>[] getRequirements(SharedFlowImpl<?> flow) {
    // Reads and clears the slot, then hands the old index back to the flow, which returns
    // continuations to resume.
    long tmp = pendingToken;
      pendingToken=-1;
     pendingContinuation = null;
      return flow.updateCollectorIndexLocked$kotlinx_coroutines_core(tmp);
  }
}
