/*
 * Supplies a preference resource id and request arguments whose only given input is
 * cacheDirectory, which reads the directory from the SessionManager2 instance.
 */
package unnamed;

import java.io.File;

public final class CacheDirProvider2 extends AsyncRequestFrag {

    public final int preferenceResId = ResIds.cacheDirectoryPref;

    public static File cacheDirectory() {
        return SessionManager2.getInstance().getDirectory();
    }

    @Override
    public RequestArgs.Params getRequestArgs() {
        // The method reference defers the directory lookup to each call instead of capturing the
        // directory now.
        return new RequestArgs.Params(CacheDirProvider2::cacheDirectory, null, null, null, 14, null);
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }
}
