/*
 * Static entry points for coroutine job operations: checking activity, cancelling a context's job,
 * reading a context's job, completion handlers, joining, scope conversion and attaching children.
 * Each method passes its arguments unchanged to the matching CoroutineJobs method and returns its
 * result, so all behaviour lives there.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public final class JobKt {
  public static final void ensureActive(CoroutineJob job) {
    CoroutineJobs.ensureActive(job);
  }

  public static final void cancelJob(Context2 context, CancellationException cause) {
    CoroutineJobs.cancelJob(context, cause);
  }

  /**
   * mask and marker go through untouched, so CoroutineJobs.cancelJob$default alone decides which
   * arguments take defaults.
   */
  public static void cancelJob$default(Context2 context, CancellationException cause, int mask, Object marker) {
    CoroutineJobs.cancelJob$default(context, cause, mask, marker);
  }

  public static final CoroutineJob getJob(Context2 context) {
    return CoroutineJobs.getJob(context);
  }

  public static final DisposableHandle invokeOnCompletion(CoroutineJob job, boolean onCancelling,
      JobAwareContinuation handler) {
    return CoroutineJobs.invokeOnCompletion(job, onCancelling, handler);
  }

  /**
   * Likewise, CoroutineJobs decides which of onCancelling and handler take defaults from mask.
   */
  public static DisposableHandle invokeOnCompletion$default(CoroutineJob job, boolean onCancelling, JobAwareContinuation handler,
      int mask, Object marker) {
    return CoroutineJobs.invokeOnCompletion$default(job, onCancelling, handler, mask, marker);
  }

  /**
   * continuation is handed through as is, so suspension and resumption are left entirely to
   * CoroutineJobs.
   */
  public static final Object joinJob(CoroutineJob job, Continuation<? super Unit> continuation) {
    return CoroutineJobs.joinJob(job, continuation);
  }

  public static final PreferenceFragmentContract asCoroutineScope(CoroutineJob job) {
    return CoroutineJobs.asCoroutineScope(job);
  }

  public static PreferenceFragmentContract asCoroutineScope$default(CoroutineJob job, int mask, Object marker) {
    return CoroutineJobs.asCoroutineScope$default(job, mask, marker);
  }

  public static final DisposableHandle attachChild(CoroutineJob job, DisposableHandle child) {
    return CoroutineJobs.attachChild(job, child);
  }

  public static final void ensureJobActive(Context2 context) {
    CoroutineJobs.ensureJobActive(context);
  }
}
