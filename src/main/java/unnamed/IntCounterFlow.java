/*
 * Holds an integer as a shared flow that replays only its latest value, exposed as a StateFlow.
 * addValue reads that value and emits the sum while holding the instance monitor, the same lock
 * getValue uses.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;

public final class IntCounterFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer> {
  public IntCounterFlow(int initialValue) {
    super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
    // This first emission fills the one-slot replay cache that getValue and addValue read.
    tryEmit(initialValue);
  }

  @Override
  public Integer getValue() {
    int value;
    synchronized (this) {
      value = ((Number) getLastReplayedLocked()).intValue();
    }
    return value;
  }

  public final boolean addValue(int value) {
    boolean emitted;
    synchronized (this) {
      // Example: latest value 5, addValue(3) emits 8; the result is tryEmit's return value.
      emitted = this.tryEmit(((Number) getLastReplayedLocked()).intValue() + value);
    }
    return emitted;
  }
}
