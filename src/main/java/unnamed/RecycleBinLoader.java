/*
 * Configures a file search for a page titled by recycleBinTitle: the search root comes from
 * getStorageDir and a filter drops the app's cache and data directories.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function1;

public final class RecycleBinLoader extends AbstractPageLoader {
  public final int labelRes = ResourceIds10.recycleBinTitle;

  public static File getStorageDir() {
    return AppContext.getInstance().getDirectory();
  }

  @Override
  public int getTitleRes() {
    return labelRes;
  }

  @Override
  public FileSearch.Params getRequestBuilder() {
    // Both directories are fetched once, when the params are built, and captured by the filter
    // lambda, so every later filter call compares against these same File objects.
    final File cacheDir = AppContext.getInstance().getCacheDir();
    final File trashDir = AppContext.getInstance().getDataDir();
    return new FileSearch
          .Params(RecycleBinLoader::getStorageDir, null, (Function1<File, Boolean>) (file) -> {
              return isAllowedFile(cacheDir, trashDir, file);
            }, null, 10, null);
  }

  // Leaves the cache and data directories out of the listing
  public static boolean isAllowedFile(File cacheDir, File trashDir, File file) {
    // getClass makes a null file fail with NullPointerException before any comparison.
    file.getClass();
    return !KotlinStubsKt.objectsEqual(file, cacheDir) && !KotlinStubsKt.objectsEqual(file, trashDir);
  }

}
