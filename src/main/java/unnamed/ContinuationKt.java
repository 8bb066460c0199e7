/*
 * Helpers for Continuation values: the two check methods do nothing, and asContinuation returns
 * its argument cast to the requested type.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationKt {

  public static final void checkNotNullSuspend(Continuation<?> continuation) {
  }

  public static final void checkNotNullFrame(Continuation<?> continuation) {
  }

  public static final <T> Continuation<T> asContinuation(Continuation<? super T> continuation) {
    return (Continuation<T>) continuation;
  }

}
