/*
 * Fetches a file by trying candidate URLs in order on the IO dispatcher, keeping the first result
 * that is a non-empty file matching an optional MD5 hex sum. fetchFrom loads each URL into a fresh
 * unique cache file through a FileCacheLoader and turns any failure into null. exec applies the
 * per-URL timeout, deletes rejected files, throws IOException when no URL succeeds, and then
 * writes the accepted file to dest.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeout

class FetchTask : UseCase<FetchTask.FetchParams, File>, CoroutineScope {
    override val coroutineContext = Dispatchers.IO
    private val fileCache = FileCacheLoader()

    /**
     * Catching Throwable means any failure, errors included, yields null, so the caller moves on
     * to the next URL.
     */
    private fun fetchFrom(dest: File, url: String): File? = try {
        val temp = CacheDirs.INSTANCE.newUniqueFile()
        fileCache.execute(FileCacheLoader.CacheKey(url, temp))
        temp
    } catch (thr: Throwable) {
        null
    }

    data class FetchParams(
        val dest: File,
        val tryUrls: Iterable<String>,
        val timeoutPerUrl: Long?,
        val md5sum: String?,
    )

    override suspend fun exec(params: FetchParams): File {
        val res = params.tryUrls.firstNotNullOfOrNull { url ->
            val timeout = params.timeoutPerUrl
            // A null, zero or negative timeoutPerUrl means the fetch runs with no time limit.
            val fut = if (timeout != null && timeout > 0L) {
                withTimeout(timeout.toDuration(DurationUnit.MILLISECONDS)) {
                    this@FetchTask.fetchFrom(params.dest, url)
                }
            } else {
                fetchFrom(params.dest, url)
            }
            // A rejected file is deleted so failed attempts do not stay in the cache directory;
            // returning null makes firstNotNullOfOrNull try the next URL.
            if (fut != null && fut.isFile && matchesMd5(params.dest, fut, params.md5sum)) {
                fut
            } else {
                fut?.delete()
                null
            }
        } ?: throw IOException()
        /**
         * The accepted file is opened as a split archive with DeleteMode.DELETE and written out to
         * dest; the caller gets dest back, not the temporary file.
         */
        FileWriterFactory.instance.openSplitArchive(res).apply {
            setMode(DeleteMode.DELETE)
            newDocumentWriter(params.dest)
        }
        return params.dest
    }

    /**
     * A missing or zero-length file always fails. A null or empty md5sum skips hashing; otherwise
     * the hex digest must equal md5sum exactly, letter case included.
     */
    private fun matchesMd5(dest: File, file: File, md5sum: String?): Boolean {
        return file.isFile && file.length() > 0L && when (md5sum.isNullOrEmpty()) {
            // Md5 is not required
            true -> true
            // Check whether the md5 sum matches
            else -> file.inputStream().use { ins ->
                HexUtils.toHex(DigestUtils.digest(ins, "MD5")) == md5sum
            }
        }
    }

}
