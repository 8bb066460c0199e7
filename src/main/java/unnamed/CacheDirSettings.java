/*
 * Page loader whose file-search parameters point at the application's cache directory and whose
 * key is the cache_dir string id.
 */
package unnamed;

import java.io.File;

public final class CacheDirSettings extends AbstractPageLoader {
    public final int cacheDirKey = StringIds.cache_dir;

    public static File getCacheDir() {
        return AppContext.getInstance().getCacheDir();
    }

    @Override
    public FileSearch.Params getRequestBuilder() {
        // The directory is passed as a method reference rather than an already resolved File.
        return new FileSearch.Params(CacheDirSettings::getCacheDir, null, null, null, 14, null);
    }

    @Override
    public int getCacheDirKey() {
        return this.cacheDirKey;
    }
}
