/*
 * Background work that first marks the cache as cleared in the config store, then deletes the
 * "picasso-cache" directory under the app cache folder if it exists.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ClearImageCacheWorker extends SuspendHandler {

  @Override
  public Object doWork(Unit input, Continuation<? super Unit> completion) {
    MmkvConfigStore.getInstance().setCacheCleared(true);
    File cacheDir = CacheDirs.getCacheFile(CoreApp.Companion.getInstance(), "picasso-cache");
    if (!cacheDir.exists()) {
      return Unit.INSTANCE;
    }
    FileRemover.delete(cacheDir);
    return Unit.INSTANCE;
  }
}
