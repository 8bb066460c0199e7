package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.io.File;

public interface CacheFileFactory {
    CoroutineScope getScope();

    File newCacheFile(String str);

    /**
     * Default-argument bridge: bit 0 of i set means the name was omitted and "" is passed. A
     * non-null obj is rejected.
     */
    static File newCacheFile$default(CacheFileFactory t, String str, int i, Object obj) {
        if (obj == null) {
            return t.newCacheFile((i & 1) != 0 ? "" : str);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newCacheFile");
    }
}
