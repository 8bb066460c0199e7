/*
 * Supplies the session's cache directory and builds request arguments that pass that lookup to the
 * inherited async request flow.
 */
package unnamed;

import java.io.File;

public final class CacheDirProvider extends AsyncRequestFrag {

    public final int titleResId = StringIds.cacheTitle;

    public static File getCacheDir() {
        return SessionManager2.getInstance().getCacheDir();
    }

    @Override
    public FileSizeCalculator2.Params getRequestArgs() {
        // A method reference is passed, so the directory is read from the current session each
        // time the reference is invoked.
        return new FileSizeCalculator2.Params(CacheDirProvider::getCacheDir, null, null, null, 14, null);
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }
}
