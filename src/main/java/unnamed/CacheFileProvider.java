/*
 * Supplies cache files on the shared coroutine scope, naming a file after the given id when there
 * is one.
 */
package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;

public final class CacheFileProvider implements CacheFileFactory {
    @Override
    public CoroutineScope getScope() {
        return SharedScope.INSTANCE.getSharedFlow();
    }

    @Override
    public File newCacheFile(String id) {
        // A null or empty id gets a unique file instead of a named one.
        return id != null && id.length() != 0
                ? CacheDirs.INSTANCE.newNamedFileEnsured(id)
                : CacheDirs.INSTANCE.newUniqueFile();
    }
}
