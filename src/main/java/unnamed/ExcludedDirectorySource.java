package unnamed;

import java.io.File;

/**
 * Request source for the default directory that leaves out the data and cache directories.
 */
public final class ExcludedDirectorySource extends AsyncRequestFrag {

  public final int preferenceResId = StringIds.B8;

  public static File getDefaultDirectory() {
    return SessionManager2.getInstance().getDefaultDirectory();
  }

	@Override
	public FileSizeCalculator2.Params getRequestArgs() {
    File dataDirectory = SessionManager2.getInstance().getDataDirectory();
    File cacheDirectory = SessionManager2.getInstance().getCacheDirectory();
    return new FileSizeCalculator2.Params(ExcludedDirectorySource::getDefaultDirectory, null,
        (UnaryFunction<File, Boolean>) file -> isNotExcluded(dataDirectory, cacheDirectory, file),
        null, 10, null);
	}

  /**
   * Returns whether {@code file} is neither the data directory nor the cache directory.
   */
  public static boolean isNotExcluded(File dataDirectory, File cacheDirectory, File file) {
    file.getClass();
    return !Objects2.equal(file, dataDirectory) && !Objects2.equal(file, cacheDirectory);
  }

  @Override
  public int getPreferenceResId() {
    return preferenceResId;
  }
}
