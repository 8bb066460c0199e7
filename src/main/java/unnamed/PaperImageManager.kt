/*
 * Turns image URLs into Bitmaps on the IO dispatcher. File and asset URLs are decoded directly.
 * Other URLs map to a file in the download folder named by the MD5 hex of the URL; that file is
 * decoded when present, else it is fetched through FileCache2 first. fileForUrl is the one
 * URL-to-file mapping, shared by loadOrDownload and isCached. The object also lists the picked
 * images, newest first.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import core.writer.util.file.FileType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PaperImageManager {
    /**
     * Both directories are read once, when the object is first used: picked pictures are kept in
     * the editor background folder, downloaded papers in the paper image folder.
     */
    @JvmField
    val cacheDir: File = AppDirectories.INSTANCE.editorBgDir
    private val downloadDir: File = AppDirectories.INSTANCE.paperImgDir

    /**
     * listFiles gives null when the folder is missing or unreadable, which ends up as an empty
     * list; otherwise the list is sorted in place by last-modified time, newest first.
     */
    fun listCachedImages(): List<File> {
        return cacheDir.listFiles(FileType.IMG)
            ?.asList()
            ?.apply {
                ListSorter.sort(this, SortOrder2.LAST_MOD_DESC.comparator)
            }.orEmpty()
    }

    suspend fun loadOrDownload(
        url: String,
        rating: Biome?,
    ): Bitmap? {
        // Any Exception from decoding, cache lookup or download becomes null, so callers cannot
        // tell a failed download from a bad image.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // 处理 assets 或本地文件
                if (url.startsWith("file:///android_asset/", true) ||
                    url.startsWith("file://", true)
                ) {
                    return@withContext ServiceLocator2.INSTANCE.quaternaryLazyValue
                        .fromString(url)
                        .bitmap
                }

                val imgFile = fileForUrl(url)

                // 本地已有缓存
                if (imgFile.isFile) {
                    return@withContext ServiceLocator2.INSTANCE.quaternaryLazyValue
                        .fromFile(imgFile)
                        .bitmap
                }

                // An existing cache entry for the target file is reused. Otherwise one is created
                // whose source list holds the non-empty strings from the account's primary array
                // for rating's name, with url appended last. For example, an array of "a", "" and
                // 5 gives "a" followed by url.
                val import = FileCache2.INSTANCE.getCached(imgFile)
                    ?: FileCache2.INSTANCE.getOrCreate(
                        imgFile,
                        null,
                        null,
                        (Services.INSTANCE.account.getPrimaryArray(rating?.name)
                            ?.let {
                                ArrayList<String>().apply {
                                    repeat(it.length()) { idx ->
                                        (it.opt(idx) as? String)?.takeIf(String::isNotEmpty)
                                            ?.let(::add)
                                    }
                                }
                            } ?: arrayListOf<String>()).apply {
                            add(url)
                        }
                    )

                // 下载并返回 Bitmap
                import
                    .await(SharedScope.INSTANCE.sharedFlow, Dispatchers.IO)
                    .getSuccessValue()
                    ?.takeIf { it.isFile && it.length() > 0 }
                    ?.let {
                        ServiceLocator2.INSTANCE.quaternaryLazyValue
                            .fromFile(it)
                            .bitmap
                    }
            } catch (_: Exception) {
                null
            }
        }
    }

    fun loadFromUri(uri: Uri) = UriCacheLoader().simplify(uri)

    private fun fileForUrl(url: String): File {
        // Equal URLs always give the same name, so a later call finds the earlier download.
        val hash = DigestExtensions.toHex(DigestExtensions.digest(url.toByteArray(), "MD5"))
        return File(downloadDir, "$hash${FileType.IMG.extension}")
    }

    fun isCached(imageUrl: String): Boolean {
        return when {
            // File and asset URLs report true without checking that the file exists.
            imageUrl.startsWith("file:///android_asset/", true) -> true

            imageUrl.startsWith("file://", true) -> true

            else -> fileForUrl(imageUrl).isFile
        }
    }
}
