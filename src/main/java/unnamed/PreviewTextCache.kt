/*
 * Caches short preview text for files, keyed by canonical path and modification time. Each put
 * launches its write on the main dispatcher, and a write is skipped if a newer put started before
 * it ran, since each compares the shared generation under a lock.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PreviewTextCache {
    // Id of the latest put request; a pending write is dropped once a newer put has started.
    @Volatile
    private var generation: Int = 0
    fun getCached(key: String): String {
        return PreviewStore.read(key)
    }

    fun put(file: File, text: String, truncate: Boolean = true) {
        val id = Generations.next()
        generation = id
        SharedScope.sharedFlow.launch(Dispatchers.Main) {
            val key = keyFor(file)
            synchronized(this@PreviewTextCache) {
                if (generation == id) writeCache(key, text, truncate)
            }
        }
    }

    /**
     * Includes lastModified, so an edited file maps to a different key.
     */
    fun keyFor(file: File) = cacheKey(FileUtils.getCanonicalPathOf(file), file.lastModified())


    fun writeCache(key: String, text: String, truncate: Boolean) {
        val toStore = if (truncate) truncatePreview(text) else text
        PreviewStore.write(key, toStore)
    }

    fun scheduleCleanup() {
        val work = AutoClearTask()
        WorkManagerHolder.INSTANCE.attachWorkManager(work)
    }

    fun cacheKey(path: String, lastModified: Long): String {
        return "PreviewCache_$lastModified" + "_$path"
    }

    /**
     * Takes the first 256 characters by default and then collapses whitespace, so the result may
     * be shorter.
     */
    fun truncatePreview(text: String, length: Int = 256): String {
        return StringUtilsKt.collapseWhitespace(text.take(length), " ", true, true).toString()
    }

}
