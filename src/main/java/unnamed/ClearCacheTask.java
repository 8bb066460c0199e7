/*
 * Background worker that first marks the cache as cleared in the stored configuration, then
 * recursively deletes the picasso-cache directory under the app's cache directory when it exists,
 * returning Unit either way.
 */
package unnamed;

import core.kit.CoreApp;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearCacheTask extends BaseWorker {

    @Override
    public Object doWork(Unit input, Continuation<? super Unit> continuation) {
        Extra store = MmkvConfigStore.getImportValue();
        // The flag is set before the existence check, so it is recorded even when there is no
        // directory to delete.
        store.setCacheCleared(true);

        String picassoCacheDirName = "picasso-cache";
        CoreApp appContext = CoreApp.Companion.getInstance();
        File picassoCache = AppInfoUtils.getCacheDirFile(appContext, picassoCacheDirName);

        boolean isCacheDirExists = picassoCache.exists();
        if (!isCacheDirExists) {
            return Unit.INSTANCE;
        }

        FileUtils3.deleteRecursively(picassoCache);
        return Unit.INSTANCE;
    }


}
