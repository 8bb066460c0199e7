/*
 * Caches entry text in files in the cache directory, named from the prefix, a timestamp and the
 * entry's content hash. save stores that name in the entry's extras and writes in the background,
 * load reads the file back, and clear hands every file with the prefix to a background archive
 * call.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.launch

class FileCacheSavor(
    val prefix: String,
) : CacheSaver {

    override fun clear() {
        super.clear()
        // delete every cached file whose name starts with this saver's prefix
        AppScope.scope().launch(AppDispatchers.background()) {
            val caches = getCacheDir().finish().listFiles()?.filter { it.name.startsWith(prefix) }?.toTypedArray()
            if (!caches.isNullOrEmpty()) {
                FileWriterFactory.instance.openAppendArchive(*caches).execute()
            }
        }
    }

    override fun save(entry: CacheEntry, content: String): Boolean {
        val fileName = prefix + System.currentTimeMillis() + "_" + entry.contentHash() + ".tmp"
        entry.extras().putString(KEY_FILE_CACHE_TMP_FILE, fileName)
        val file = File(getCacheDir().finish(), fileName)
        simplify(WriteTextTask(), WriteTextTask.Params(file, content, Charset.defaultCharset()))
            .runIn(AppScope.scope())
            .start()
        // Returns false while the write is still running, so a load right after save may find no
        // matching content and return null.
        return false
    }

    override suspend fun load(entry: CacheEntry): String? {
        val fileName = entry.extras().getString(KEY_FILE_CACHE_TMP_FILE) ?: return null
        val file = File(getCacheDir().finish(), fileName)
        val content = FileWriterFactory.instance.newDocumentWriter(file).readText()
        // content is only trusted when it matches the hash stored with the entry
        if (content.hashCode() != entry.contentHash()) {
            return null
        }
        return content
    }

    companion object {
        const val KEY_FILE_CACHE_TMP_FILE = "file_cache_tmp_file"
    }
}
