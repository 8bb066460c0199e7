/*
 * Supplies the shared background scope and cache files resolved under the app's cache directory.
 */
package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;

public final class FilePathResolver implements CacheFileFactory {
  @Override
  public CoroutineScope getScope() {
    return Dispatchers2.instance.getScope();
  }

  @Override
  public File newCacheFile(String pref) {
    // A null or empty name yields the cache directory's default file.
    if (pref != null && pref.length() != 0) {
      return AppContext.getCacheDir().resolveFile(pref);
    }
    return AppContext.getCacheDir().getDefaultFile();
  }
}
