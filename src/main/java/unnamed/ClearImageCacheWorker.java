package unnamed;

import core.writer.App;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class ClearImageCacheWorker extends SuspendHandler {

  @Override
  public Object doWork(VoidResult input, Continuation<? super VoidResult> completion) {
    // The flag is set before the directory check, so it is true even when there is no cache to
    // delete.
    MmkvConfigStore.getInstance().setCacheCleared(true);
    File cacheDir = CacheDirs.getCacheFile(App.Companion.getInstance(), "picasso-cache");
    if (!cacheDir.exists()) {
      return VoidResult.INSTANCE;
    }
    FileRemover.delete(cacheDir);
    return VoidResult.INSTANCE;
  }
}
