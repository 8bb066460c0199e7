/*
 * Keeps the user's font choice in the import config and loads fonts from the local fonts directory
 * or from per-owner online directories. loadSelection and saveSelection share three fields:
 * fontType 0 means a local file path, and 1 means an owner ordinal in fontDesc plus a path.
 * Anything unusable falls back to the default typeface. Per-owner fetches are started through
 * ensureTask and tracked in fontCache until they finish.
 */
package unnamed

import android.graphics.Typeface
import core.writer.util.file.FileType
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object FontManager {
    /**
     * Guarded by synchronizing on the map itself. Callers that ask for the same owner while a
     * fetch runs get the same Deferred.
     */
    val fontCache: MutableMap<FileOwner, Deferred<Typeface?>> by lazy {
        LinkedHashMap<FileOwner, Deferred<Typeface?>>()
    }

    fun getFontSources(): List<LoadedFile> {
        val result = ArrayList<LoadedFile>()
        result.add(DefaultTypefaceProvider())

        AppDirectories.createFontsDir().listFiles(FileType.FONT)?.let { sources ->
            result.addAll(sources.map { TypefaceFileLoader(it, true) })
        }

        return result
    }

    fun loadSelection(): LoadedFile {
        val type = MmkvConfigStore.getImportValue().fontType
        val id = MmkvConfigStore.getImportValue().fontDesc
        val location = MmkvConfigStore.getImportValue().fontPath
        if (type == 0 && !location.isNullOrEmpty()) {
            val file = File(location)
            if (file.isFile && FileUtils.isDescendantOf(file, AppDirectories.createFontsDir(), false)) {
                return TypefaceFileLoader(file, true)
            }
        }

        if (type == 1 && !location.isNullOrEmpty()) {
            // A missing or non-numeric fontDesc becomes -1, so getOrNull yields null and the
            // default is used; "2" picks the third entry.
            val owner = FileOwner.entries.getOrNull(id?.toIntOrNull() ?: -1)
            if (owner != null) {
                val dir = fontFile(owner)
                val file = File(location)
                // The file must sit under that owner's directory, so a path outside it is ignored.
                if (dir.isDirectory && file.isFile && FileUtils.isDescendantOf(file, dir, false)) {
                    return OwnedFile(owner, file)
                }
            }
        }

        return DefaultTypefaceProvider()
    }

    fun saveSelection(source: LoadedFile?): Unit = when (source) {
        is OwnedFile -> {
            MmkvConfigStore.getImportValue().fontType = 1
            MmkvConfigStore.getImportValue().fontDesc = source.owner.ordinal.toString()
            MmkvConfigStore.getImportValue().fontPath = source.path
        }

        is TypefaceFileLoader -> {
            MmkvConfigStore.getImportValue().fontType = 0
            MmkvConfigStore.getImportValue().fontDesc = null
            MmkvConfigStore.getImportValue().fontPath = source.path
        }

        else -> {
            MmkvConfigStore.getImportValue().fontType = 0
            MmkvConfigStore.getImportValue().fontDesc = null
            MmkvConfigStore.getImportValue().fontPath = null
        }
    }

    fun fontFile(owner: FileOwner) = File(AppDirectories.createOnlineFontsDir(), owner.toString())
    fun hasFontFile(s: String) = AppDirectories.createFontsDir().listFiles(FileType.FONT)?.find { it.name == s } != null

    fun ensureTask(owner: FileOwner) = synchronized(fontCache) {
        fontCache.getOrPut(owner) {
            SharedScope.INSTANCE.sharedFlow.async { doEnsure(owner) }
        }
    }

    fun removeFontTask(owner: FileOwner): Deferred<Typeface?>? = synchronized(fontCache) {
        fontCache.remove(owner)
    }

    private suspend fun doEnsure(owner: FileOwner): Typeface? {
        return try {
            FetchFontTask().exec(owner)
        } catch (error: Exception) {
            CrashHandler.INSTANCE.reportCrash(error, "Failed to ensure font $owner")
            null
        } finally {
            removeFontTask(owner)
        }
    }
}
