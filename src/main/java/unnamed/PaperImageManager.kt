package unnamed

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

object PaperImageManager {
    /**
     * Both directories are read once, from the session that is current when the object is first
     * used.
     */
    private val cacheDir = SessionManager2.current().cacheDir
    private val downloadDir = SessionManager2.current().downloadDir

    /**
     * Files are sorted newest first by modification time. The result is an empty list when the
     * listing is null.
     */
    fun listCachedImages(): List<File> {
        return cacheDir.listFiles(ArchiveType.IMG)
            ?.asList()
            ?.apply {
                ListSorter.sort(this, FileSortOrder.LAST_MOD_DESC.comparator())
            }.orEmpty()
    }

    suspend fun loadOrDownload(
        url: String,
        rating: Biome?,
    ): Bitmap? {
        return executeInContextSuspend(getDefaultBehavior()) {
            return@executeInContextSuspend try {
                // 处理 assets 或本地文件
                if (url.startsWith("file:///android_asset/", true) ||
                    url.startsWith("file://", true)
                ) {
                    // Local and asset URLs are loaded directly and never copied into the download
                    // directory.
                    return@executeInContextSuspend ServiceLocator2.instance.quaternaryLazyValue
                        .loadUrl(url)
                        .load()
                }

                // The file name is the MD5 hex of the URL, so one URL always maps to the same
                // file.
                val imgFile = fileForUrl(url)

                // 本地已有缓存
                if (imgFile.isFile) {
                    return@executeInContextSuspend ServiceLocator2.instance.quaternaryLazyValue
                        .loadFile(imgFile)
                        .load()
                }

                // An existing cache entry for the file is reused; otherwise a new one is created.
                val import = FileCache2.getCached(imgFile)
                    ?: FileCache2.getOrCreate(
                        imgFile = imgFile,
                        headers = null,
                        meta = null,
                        tags = (Services.getAccount().getTagsFor(rating?.name)
                            ?.let {
                                ArrayList<CharSequence>().apply {
                                    repeat(it.length()) { idx ->
                                        (it.opt(idx) as? String)?.takeIf(String::isNotEmpty)
                                            ?.let(::add)
                                    }
                                }
                            } ?: arrayListOf<CharSequence>()).apply {
                            add(url)
                        }
                    )

                // 下载并返回 Bitmap
                import
                    .await(SharedScope.getSharedFlow(), getDefaultBehavior())
                    .successValue
                    ?.takeIf { it.isFile && it.length() > 0 }
                    ?.let {
                        ServiceLocator2.instance.quaternaryLazyValue
                            .loadFile(it)
                            .load()
                    }
            } catch (_: Exception) {
                // Any exception during load or download yields null.
                null
            }
        }
    }

    fun loadFromUri(uri: Uri) = UriFileImporter().simplify(uri)

    private fun fileForUrl(url: String): File {
        // The name is 32 hex characters from the 16-byte digest, followed by the IMG extension.
        val hash = url.toByteArray().digest("MD5").encodeHex
        return File(downloadDir, "$hash${ArchiveType.IMG.extension}")
    }

    fun isCached(imageUrl: String): Boolean {
        return when {
            // Local URLs count as cached without checking that the file exists.
            imageUrl.startsWith("file:///android_asset/", true) -> true

            imageUrl.startsWith("file://", true) -> true

            else -> fileForUrl(imageUrl).isFile
        }
    }
}
