package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class CoroutineBridgeKt2 {
  public static final <R> Object processSuspending(WorkDatabase2 $this$processSuspending, final boolean memoryAssetInfo, final boolean addIfNotPresent, UnaryFunction<? super ActionContext, ? extends R> processMethod, final Continuation<? super R> continuation) {
    return CoroutineBridgeImpl.processSuspending($this$processSuspending, memoryAssetInfo, addIfNotPresent, processMethod, continuation);
  }

  public static final int countFileLines(File $this$count) throws IOException {
    return CoroutineBridgeImpl.countFileLines($this$count);
  }

  public static final void releaseResource(ActionContext $this$tryReleaseResource) {
    ResourceReleaser.releaseResource($this$tryReleaseResource);
  }

  public static final Object fetchSuspending(WorkDatabase2 $this$fetchSuspending, final boolean isSharedPreferences, final Continuation<? super FetchResult> continuation) {
    return CoroutineBridgeImpl.fetchSuspending($this$fetchSuspending, isSharedPreferences, continuation);
  }

  public static final <R> R processBlocking(WorkDatabase2 $this$processBlocking, final boolean isHomeDirectory, final boolean printWriter, UnaryFunction<? super ActionContext, ? extends R> processor) {
    return CoroutineBridgeImpl.processBlocking($this$processBlocking, isHomeDirectory, printWriter, processor);
  }
}
