/*
 * Static facade that forwards every call with its arguments unchanged to CoroutineBridgeImpl, or
 * to ResourceReleaser for releaseResource, and returns the delegate's result.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class CoroutineBridgeKt2 {
  /**
   * Takes a Continuation and returns Object, following the Kotlin suspending-call convention;
   * processBlocking is the variant that returns R directly.
   */
  public static final <R> Object processSuspending(WorkDatabase2 database, final boolean memoryAssetInfo, final boolean addIfNotPresent, UnaryFunction<? super ActionContext, ? extends R> processMethod, final Continuation<? super R> continuation) {
    return CoroutineBridgeImpl.processSuspending(database, memoryAssetInfo, addIfNotPresent, processMethod, continuation);
  }

  /**
   * Any IOException from the delegate reaches the caller unchanged.
   */
  public static final int countFileLines(File file) throws IOException {
    return CoroutineBridgeImpl.countFileLines(file);
  }

  public static final void releaseResource(ActionContext context) {
    ResourceReleaser.releaseResource(context);
  }

  public static final Object fetchSuspending(WorkDatabase2 database, final boolean isSharedPreferences, final Continuation<? super FetchResult> continuation) {
    return CoroutineBridgeImpl.fetchSuspending(database, isSharedPreferences, continuation);
  }

  public static final <R> R processBlocking(WorkDatabase2 database, final boolean isHomeDirectory, final boolean printWriter, UnaryFunction<? super ActionContext, ? extends R> processor) {
    return CoroutineBridgeImpl.processBlocking(database, isHomeDirectory, printWriter, processor);
  }
}
