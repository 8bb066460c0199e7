package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * Every method forwards its arguments unchanged to CoroutineJobs and adds no behavior of its own.
 */
public final class JobKt {
  public static final void ensureActive(CoroutineJob $this$ensureActive) {
    CoroutineJobs.ensureActive($this$ensureActive);
  }

  public static final void cancelJob(Context2 $this$cancelJob, CancellationException cause) {
    CoroutineJobs.cancelJob($this$cancelJob, cause);
  }

  /**
   * mask selects which parameters the callee replaces with defaults. marker is passed along
   * untouched.
   */
  public static void cancelJob$default(Context2 context, CancellationException cause, int mask, Object marker) {
    CoroutineJobs.cancelJob$default(context, cause, mask, marker);
  }

  public static final CoroutineJob getJob(Context2 $this$job) {
    return CoroutineJobs.getJob($this$job);
  }

  public static final DisposableHandle invokeOnCompletion(CoroutineJob $this$invokeOnCompletion, boolean onCancelling,
      JobAwareContinuation handler) {
    return CoroutineJobs.invokeOnCompletion($this$invokeOnCompletion, onCancelling, handler);
  }

  /**
   * Same mask and marker convention as cancelJob$default.
   */
  public static DisposableHandle invokeOnCompletion$default(CoroutineJob job, boolean onCancelling, JobAwareContinuation handler,
      int mask, Object marker) {
    return CoroutineJobs.invokeOnCompletion$default(job, onCancelling, handler, mask, marker);
  }

  /**
   * $completion is handed through as is, so suspension and resumption are left entirely to
   * CoroutineJobs.
   */
  public static final Object joinJob(CoroutineJob $this$join, Continuation<? super Unit> $completion) {
    return CoroutineJobs.joinJob($this$join, $completion);
  }

  public static final PreferenceFragmentContract asCoroutineScope(CoroutineJob $this$asCoroutineScope) {
    return CoroutineJobs.asCoroutineScope($this$asCoroutineScope);
  }

  /**
   * Same mask and marker convention as cancelJob$default.
   */
  public static PreferenceFragmentContract asCoroutineScope$default(CoroutineJob job, int mask, Object marker) {
    return CoroutineJobs.asCoroutineScope$default(job, mask, marker);
  }

  public static final DisposableHandle attachChild(CoroutineJob $this$attachChild, DisposableHandle child) {
    return CoroutineJobs.attachChild($this$attachChild, child);
  }

  public static final void ensureJobActive(Context2 $this$ensureJobActive) {
    CoroutineJobs.ensureJobActive($this$ensureJobActive);
  }
}
