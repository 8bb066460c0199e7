package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;

public final class CacheFileProvider implements CacheSource {
    @Override
    public CoroutineScope getSettings() {
        return SharedScope.INSTANCE.getSharedFlow();
    }

    @Override
    public File getFile(String id) {
        return id != null && id.length() != 0
                ? SessionManager2.getInstance().getFile(id)
                : SessionManager2.getInstance().getDefaultFile();
    }
}
