package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.io.File;

public interface CacheFileFactory {
    CoroutineScope getScope();

    File newCacheFile(String name);

    /**
     * Default-argument bridge: bit 0 of mask set means the name was omitted and "" is passed. A
     * non-null handler is rejected.
     */
    static File newCacheFile$default(CacheFileFactory factory, String name, int mask, Object handler) {
        if (handler == null) {
            return factory.newCacheFile((mask & 1) != 0 ? "" : name);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newCacheFile");
    }
}
