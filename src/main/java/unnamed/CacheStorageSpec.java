/*
 * Describes a size request over the session's cache directory. getRequestArgs passes getCacheFile
 * as a method reference, so the directory is looked up only when the reference is called.
 */
package unnamed;

import java.io.File;

public final class CacheStorageSpec extends AsyncRequestFrag {

  public static File getCacheFile() {
    return SessionManager.getInstance().getCacheDir();
  }

  @Override
  public FileSizeCalculator.Params getRequestArgs() {
    return new FileSizeCalculator.Params(CacheStorageSpec::getCacheFile, null, null, null, 14, null);
  }

  @Override
  public int getPreferenceResId() {
    return labelResId;
  }

  public final int labelResId = StringIds.cacheLabel;
}
