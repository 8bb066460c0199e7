/*
 * Resolves the app's storage folders from CoreApp.instance's files directory, each held in a lazy
 * holder and read through a getter. The home folder is resolved differently: resolveHomeDir reads
 * a stored path from MmkvConfigStore and falls back to the lazily built default home when that
 * path is null or empty. It caches the chosen File, together with the path it came from, in two
 * volatile fields. Each time the choice is recomputed it calls refresh on homeKey. isDefaultHome
 * and toString both go through that same resolution.
 */
package unnamed

import core.kit.CoreApp
import java.io.File

object CommonDirs {
    /**
     * Last home folder chosen by resolveHomeDir; in this code it is written only there, under its
     * lock, and always paired with cachedHomePath.
     */
    @Volatile
    @JvmField
    var cachedHomeDir: File? = null

    /**
     * Stored path that produced cachedHomeDir, with a null stored value kept as the empty string;
     * the cached folder is reused only while this equals the current stored path.
     */
    @Volatile
    @JvmField
    var cachedHomePath: String? = null

    /**
     * The lazy holders here are created with LazyThreadSafetyMode.NONE, so no locking is requested
     * on first access; each one wraps one of the create functions below.
     */
    private val homeDir: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createHomeDir)

    private val homeKey: LiveValueItem = LiveValueItem("home")

    private val backupsDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createBackupsDir)

    private val fontsDir: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createFontsDir)

    private val onlineFontsDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createOnlineFontsDir)

    private val editorBgDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createEditorBgDir)

    private val paperImgDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createPaperImgDir)

    private val sharedPrefsDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createSharedPrefsDir)

    private val mmkvDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createMmkvDir)

    private val recycleBinDirLazy: Lazy<File> = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ::createRecycleBinDir)

    val backupsDir: File
        get() = backupsDirLazy.value

    fun createHomeDir(): File {
        return File(CoreApp.instance.getFilesDir(), "home")
    }

    fun createBackupsDir(): File {
        return DeviceInfo2.getFilesFile(CoreApp.instance, "backups")
    }

    fun createPaperImgDir(): File {
        val bridge = CoreApp.instance
        return DeviceInfo2.getFilesFile(bridge, "paper_img")
    }

    fun createOnlineFontsDir(): File {
        val bridge = CoreApp.instance
        return DeviceInfo2.getFilesFile(bridge, "online_fonts")
    }

    fun createEditorBgDir(): File {
        val bridge = CoreApp.instance
        return DeviceInfo2.getFilesFile(bridge, "editor_bg")
    }

    fun createFontsDir(): File {
        val bridge = CoreApp.instance
        return DeviceInfo2.getFilesFile(bridge, "fonts")
    }

    /**
     * Placed in the parent of the files directory, beside it, rather than inside it like the other
     * folders.
     */
    fun createSharedPrefsDir(): File {
        return File(CoreApp.instance.getFilesDir().getParentFile(), "shared_prefs")
    }

    /**
     * Built directly under getFilesDir() instead of through DeviceInfo2.getFilesFile.
     */
    fun createMmkvDir(): File {
        return File(CoreApp.instance.getFilesDir(), "mmkv")
    }

    fun createRecycleBinDir(): File {
        return DeviceInfo2.getFilesFile(CoreApp.instance, "recycle_bin")
    }

    fun getHomeKey(): LiveValueItem {
        return homeKey
    }

    fun getHomeDir(): File {
        return homeDir.value
    }

    val onlineFontsDir: File
        get() = onlineFontsDirLazy.value

    val editorBgDir: File
        get() = editorBgDirLazy.value

    fun getFontsDir(): File {
        return fontsDir.value
    }

    val paperImgDir: File
        get() = paperImgDirLazy.value

    val sharedPrefsDir: File
        get() = sharedPrefsDirLazy.value

    val mmkvDir: File
        get() = mmkvDirLazy.value

    val recycleBinDir: File
        get() = recycleBinDirLazy.value

    /**
     * Stores an empty home path, then ensures the session's home directory exists inside a job
     * launched on SharedScope.sharedFlow, so the directory work is not finished when this call
     * returns.
     */
    fun setupDefaultHomeFolder() {
        val sp = MmkvConfigStore.getPublicValue()
        sp.setHomePath("")
        launchJob(
            scope = SharedScope.sharedFlow,
            context = Constants.getDefaultBehavior<Options2>(),
            block = { FileUtils.ensureDirectory(SessionManager2.getInstance().getHomeDirectory(), false) },
        )
    }

    /**
     * Compares by identity, so this is true only when resolveHomeDir handed back the lazily built
     * default instance, which it does when the stored path is null or empty.
     */
    fun isDefaultHome(): Boolean {
        val storageHome = this.resolveHomeDir()
        return storageHome === getHomeDir()
    }

    /**
     * Synchronized so that checking and updating the two cache fields happen as one step. Example:
     * a stored path "/x/notes" on the first call builds a new File, caches it with that path and
     * refreshes homeKey; a second call with the same path returns that same File without
     * refreshing.
     */
    @Synchronized
    fun resolveHomeDir(): File {
        val cachedDir = CommonDirs.cachedHomeDir
        var storagePath = MmkvConfigStore.getPublicValue().getStaticValue()
        if (storagePath == null) {
            storagePath = ""
        }
        // Reuse the cached directory while the stored path is unchanged.
        if (cachedDir != null && CommonDirs.cachedHomePath != null && CommonDirs.cachedHomePath == storagePath) {
            return cachedDir
        }

        // An empty path selects the default home; caching "" as the path lets the next call with
        // an empty or null stored value hit the cache above.
        if (storagePath.length == 0) {
            CommonDirs.cachedHomeDir = this.getHomeDir()
            CommonDirs.cachedHomePath = storagePath
            this.getHomeKey().refresh()
            return this.getHomeDir()
        }
        val newDir = File(storagePath)
        CommonDirs.cachedHomeDir = newDir
        CommonDirs.cachedHomePath = storagePath
        this.getHomeKey().refresh()
        return newDir
    }

    /**
     * True for any non-null stored value, including an empty string, whereas resolveHomeDir treats
     * an empty string as the default home.
     */
    fun hasCustomHome(): Boolean {
        return MmkvConfigStore.getPublicValue().getStaticValue() != null
    }

    /**
     * Tests the default home from getHomeDir, not the folder resolveHomeDir may choose.
     */
    fun homeExists(): Boolean {
        return getHomeDir().isDirectory()
    }

    /**
     * Goes through resolveHomeDir, so printing can fill the home cache and refresh homeKey.
     */
    override fun toString(): String {
        return ("home: "
                + this.resolveHomeDir()
                + "\nbackups"
                + this.backupsDir
                + "\nfonts: "
                + this.getFontsDir()
                + "\neditorBackground: "
                + this.editorBgDir
                + "\nsp: "
                + this.sharedPrefsDir
                + "\nrecycleBin"
                + this.recycleBinDir
                + "\n")
    }
}
