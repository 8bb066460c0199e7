/*
 * Resolves the app's storage directories. Fixed folders are built on first access through lazies,
 * and shared_prefs sits beside the files directory rather than inside it. The root directory is
 * either a user-chosen path read from the config store or the internal "home" folder.
 * resolveRootDir caches the chosen root together with the path it came from. It reuses that cache
 * only while the path still matches the stored setting and the folder stays readable and writable.
 * Otherwise it resolves the root again and refreshes homeKey. A stored path that cannot be used is
 * marked invalid and the setting is cleared.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;
import kotlin.LazyThreadSafetyMode;

public final class AppDirectories {
   public static final AppDirectories INSTANCE;
   /**
    * Paired with cachedRootPath: a cached root counts only when the path it was resolved from
    * equals the current setting, so changing the setting forces a fresh resolve.
    */
   public static volatile File cachedRoot;
   public static volatile String cachedRootPath;
   /**
    * All the lazies use LazyThreadSafetyMode.NONE, so no locking is requested around the first
    * build of each File.
    */
   public static final kotlin.Lazy homeDirLazy;
   /**
    * Refreshed every time resolveRootDir picks a root on its slow path, including when it falls
    * back to home; it is not refreshed when the cached root is reused.
    */
   public static final LiveValueItem homeKey;
   public static final kotlin.Lazy backupsDirLazy;
   public static final kotlin.Lazy fontsDirLazy;
   public static final kotlin.Lazy onlineFontsDirLazy;
   public static final kotlin.Lazy editorBgDirLazy;
   public static final kotlin.Lazy paperImgDirLazy;
   public static final kotlin.Lazy sharedPrefsDirLazy;
   public static final kotlin.Lazy mmkvDirLazy;
   public static final kotlin.Lazy recycleBinDirLazy;

   public final File getHomeDir() {
      return (File)homeDirLazy.getValue();
   }

   public final File getBackupsDir() {
      return (File)backupsDirLazy.getValue();
   }

   public final File getFontsDir() {
      return (File)fontsDirLazy.getValue();
   }

   public final File getOnlineFontsDir() {
      return (File)onlineFontsDirLazy.getValue();
   }

   public final File getEditorBgDir() {
      return (File)editorBgDirLazy.getValue();
   }

   public final File getPaperImgDir() {
      return (File)paperImgDirLazy.getValue();
   }

   public final File getSharedPrefsDir() {
      return (File)sharedPrefsDirLazy.getValue();
   }

   public final File getMmkvDir() {
      return (File)mmkvDirLazy.getValue();
   }

   public final File getRecycleBinDir() {
      return (File)recycleBinDirLazy.getValue();
   }

   /**
    * Compares references, not paths. The result is true only when resolveRootDir hands back the
    * File held by homeDirLazy, which both fallback branches do. A user path that points at the
    * same folder is a different File object and yields false.
    */
   public final boolean isHomeRoot() {
      return this.resolveRootDir() == this.getHomeDir();
   }

   // Falls back to the internal home directory when no root path is set or the stored one is unusable.
   public final File resolveRootDir() {
      // Read the volatile field once so that every check below sees the same value.
      File root = cachedRoot;
      // A null setting is treated as empty, which means "use the internal home folder".
      String rootPath = MmkvConfigStore.getPublicValue().getHomePath();
      if (rootPath == null) {
         rootPath = "";
      }

      // Fast path. The directory is checked on every call, so a cached root that has been deleted
      // or made read-only drops to the slow path.
      if (root != null
         && cachedRootPath != null
         && KotlinStubsKt.objectsEqual(cachedRootPath, rootPath)
         && root.isDirectory()
         && root.canRead()
         && root.canWrite()) {
         return root;
      } else {
         if (rootPath.length() != 0) {
            File dir = FileUtils.ensureDirectory(new File(rootPath), false);
            if (dir != null
               && dir.isDirectory()
               && dir.canRead()
               && dir.canWrite()
               && VersionBridge.instance.getImpl().isGranted()) {
               cachedRoot = dir;
               homeKey.refresh();
               cachedRootPath = rootPath;
               return dir;
            } else {
               // Example: the setting holds a folder on removed storage, so dir fails the checks.
               // The path is reported through markRootPathInvalid and the setting is reset to "".
               // The next call then finds an empty path and, once home is cached with path "",
               // takes the fast path.
               MmkvConfigStore.getPublicValue().markRootPathInvalid(rootPath);
               cachedRoot = AppDirectories.INSTANCE.getHomeDir();
               homeKey.refresh();
               MmkvConfigStore.getPublicValue().setHomePath("");
               cachedRootPath = "";
               return AppDirectories.INSTANCE.getHomeDir();
            }
         } else {
            // No user path is set, so home is cached under the empty path; later calls match ""
            // and reuse it.
            cachedRoot = AppDirectories.INSTANCE.getHomeDir();
            homeKey.refresh();
            cachedRootPath = rootPath;
            return AppDirectories.INSTANCE.getHomeDir();
         }
      }
   }

   /**
    * Does not call resolveRootDir, so the stored path is not validated here. The result is true
    * once any root is cached, or when a non-empty setting exists, or when filesDir/home already
    * exists on disk.
    */
   public final boolean hasRootPath() {
      if (cachedRoot == null) {
         CharSequence rootPath = MmkvConfigStore.getPublicValue().getHomePath();
         if ((rootPath == null || rootPath.length() == 0) && !this.isHomeDirPresent()) {
            return false;
         }
      }

      return true;
   }

   public final LiveValueItem getHomeKey() {
      return homeKey;
   }

   public final boolean isHomeDirPresent() {
      // Checks the disk directly instead of touching homeDirLazy, so this does not force the lazy
      // to build.
      File filesDir = CoreApp.Companion.getInstance().getFilesDir();
      return new File(filesDir, "home").isDirectory();
   }

   @Override
   public String toString() {
      AppDirectories directories = INSTANCE;
      return "home: " + directories.resolveRootDir() + "\nbackups" + directories.getBackupsDir() + "\nfonts: " + directories.getFontsDir() + "\neditorBackground: " + directories.getEditorBgDir() + "\nsp: " + directories.getSharedPrefsDir() + "\nrecycleBin" + directories.getRecycleBinDir() + '\n';
   }

   static {
      // INSTANCE is assigned first. The lazies only register their factories here, and nothing
      // touches the disk until a getter calls getValue.
      AppDirectories instance = new AppDirectories();
      INSTANCE = instance;
      homeDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createHomeDir);
      homeKey = new LiveValueItem("home");
      backupsDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createBackupsDir);
      fontsDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createFontsDir);
      onlineFontsDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createOnlineFontsDir);
      editorBgDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createEditorBgDir);
      paperImgDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createPaperImgDir);
      sharedPrefsDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createSharedPrefsDir);
      mmkvDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createMmkvDir);
      recycleBinDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppDirectories::createRecycleBinDir);
   }

   /**
    * Uses the same "home" name that isHomeDirPresent looks for under getFilesDir().
    */
   public static File createHomeDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "home");
   }

   public static File createBackupsDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "backups");
   }

   public static File createFontsDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "fonts");
   }

   public static File createOnlineFontsDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "online_fonts");
   }

   public static File createEditorBgDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "editor_bg");
   }

   public static File createPaperImgDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "paper_img");
   }

   public static File createSharedPrefsDir() {
      // Built with a plain File under the parent of the files directory, not through AppInfoUtils,
      // so the folder shares its parent with filesDir.
      File parentFile = CoreApp.Companion.getInstance().getFilesDir().getParentFile();
      return new File(parentFile, "shared_prefs");
   }

   public static File createMmkvDir() {
      File filesDir = CoreApp.Companion.getInstance().getFilesDir();
      return new File(filesDir, "mmkv");
   }

   public static File createRecycleBinDir() {
      return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "recycle_bin");
   }
}
