/*
 * Sets up a size-calculation request over the app's cache directory, giving the AsyncRequestFrag
 * base a title resource and a FileSizeCalculator. The directory is passed as a method reference,
 * not as an already resolved File.
 */
package unnamed;

import java.io.File;

public final class CacheDirectoryModule extends AsyncRequestFrag {
    public final int cacheLimit = StringIds.cacheDirectoryTitle;
    public final FileSizeCalculator settings = new FileSizeCalculator();

    @Override
    public FileSizeCalculator2.Params getRequestArgs() {
        return new FileSizeCalculator2.Params(CacheDirectoryModule::getCacheDirectory, null, null, null, 14, null);
    }

    @Override
    public FileSizeCalculator getPendingQuery() {
        return this.settings;
    }

    @Override
    public int getPreferenceResId() {
        return this.cacheLimit;
    }

    public static File getCacheDirectory() {
        return SessionManager2.getInstance().getCacheDir();
    }
}
