/*
 * Serves web resource requests from three sources, chosen by the URI host. "unity.ads.cache" goes
 * to the cache lookup when the listener from `config` is enabled and to the legacy lookup
 * otherwise. "unity.ads.asset" reads from the app's bundled assets, and any other host goes to the
 * cache lookup. The cache lookup tries the `fileCache` map first; on a miss it resolves a file
 * name and blocks on `loader.deleteItem`. A `CacheResult.Success` with a readable source file
 * becomes a response; other outcomes give null or an empty 404 response.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.InputStream

internal class AssetRequestHandler(
    private val loader: RemoteSyncApi,
    private val config: InitState,
    private val contextProvider: ContextHolder5,
    private val fileCache: FileProvider,
    private val urlResolver: FileNameResolver
) {

    /**
     * `s` is a key prefix; with the default empty string every cache key begins with "/".
     */
    fun handleRequest(uri: Uri, s: String = ""): WebResourceResponse? {
        val listenerEnabled = config.getListener().isEnabled()

        return when (uri.host) {
            "unity.ads.cache" -> {
                if (listenerEnabled) {
                    resolveCachedAsset(uri, s)
                } else {
                    getLegacyCachedAsset(uri)
                }
            }
            "unity.ads.asset" -> openBundledAsset(uri)
            else -> resolveCachedAsset(uri, s)
        }
    }

    private fun resolveCachedAsset(uri: Uri, s: String): WebResourceResponse? {
        val url = uri.toString()
        // Drops the query, then keeps the last path segment, e.g. s="ads" and ".../a/img.png?v=2"
        // give "ads/img.png".
        val resolvedName = s + "/" + url.substringBefore("?").substringAfterLast("/")

        val cachedFilePath = fileCache.getFiles()[resolvedName]
        if (cachedFilePath != null) {
            // A mapped file that cannot be opened returns null at once and never reaches the
            // loader.
            val openedFile = runCatching { FileInputStream(cachedFilePath) }.getOrNull()
                ?: return null

            return WebResourceResponse(
                VersionUtils.guessMimeType(resolvedName),
                null,
                openedFile
            )
        }

        val downloadedTarget = urlResolver.resolveFileName(uri.toString())
        // runBlocking holds the calling thread until the loader returns.
        val cacheResult = runBlocking { loader.deleteItem(downloadedTarget) }

        // Any non-success result gives null here, whereas the legacy path answers with a 404.
        cacheResult.let { result ->
            when (result) {
                is CacheResult.Success -> {
                    val sourceFile = result.cachedFile.source ?: return null

                    val stream = runCatching { FileInputStream(sourceFile) }.getOrNull()
                        ?: return null

                    // Sent as 200 with a wildcard Access-Control-Allow-Origin header, unlike the
                    // map hit above, which carries no status or headers.
                    return buildResponse(
                        mimeType = VersionUtils.guessMimeType(sourceFile.absolutePath),
                        encoding = null,
                        statusCode = 200,
                        reasonPhrase = "OK",
                        responseHeaders = mapOf("Access-Control-Allow-Origin" to "*"),
                        data = stream
                    )
                }
                else -> return null
            }
        }
    }

    private fun getLegacyCachedAsset(uri: Uri): WebResourceResponse? {
        // Keeps the query, since only the part after the last "/" is taken, e.g. ".../img.png?v=2"
        // gives "img.png?v=2".
        val fileName = uri.toString().substringAfterLast("/")
        val cacheResult = runBlocking { loader.deleteItem(fileName) }

        cacheResult.let { result ->
            when (result) {
                is CacheResult.Success -> {
                    val f = result.cachedFile.source ?: return null

                    val openedFile = runCatching { FileInputStream(f) }.getOrNull()
                        ?: return null

                    val extension = VersionUtils.guessMimeType(f.getAbsolutePath())

                    return WebResourceResponse(extension, null, openedFile)
                }
                else -> return notFoundResponse()
            }
        }
    }

    private fun openBundledAsset(uri: Uri): WebResourceResponse? {
        // Without a context no assets can be read, so the request gets a 404.
        val context = contextProvider.getContext() ?: return notFoundResponse()

        // Strips the leading slash so the path is relative to the assets root, e.g. "/img/a.png"
        // becomes "img/a.png".
        val assetsPath = uri.getPath().toString().substringAfter("/")

        try {
            val inputStream = context.getAssets().open(assetsPath)

            return WebResourceResponse(
                VersionUtils.guessMimeType(assetsPath),
                null,
                inputStream
            )
        } catch (e: Exception) {
            // Any failure while opening the asset, such as a missing file, is reported as 404.
            return notFoundResponse()
        }
    }

    /**
     * Builds an empty HTML body with status 404.
     */
    private fun notFoundResponse(): WebResourceResponse {
        return buildResponse(
            mimeType = "text/html",
            encoding = "utf-8",
            statusCode = 404,
            reasonPhrase = "Not Found",
            responseHeaders = emptyMap(),
            data = ByteArrayInputStream(ByteArray(0))
        )
    }

    private fun buildResponse(
        mimeType: String,
        encoding: String?,
        statusCode: Int,
        reasonPhrase: String,
        responseHeaders: Map<String, String>,
        data: InputStream
    ): WebResourceResponse {
        return WebResourceResponse(
            mimeType,
            encoding,
            statusCode,
            reasonPhraseOrDefault(reasonPhrase, statusCode),
            responseHeaders,
            data
        )
    }

    private companion object ReasonPhrases {
        /**
         * A blank phrase becomes "Status " plus the code, e.g. "" with 404 gives "Status 404".
         */
        fun reasonPhraseOrDefault(s: String, i: Int): String {
            if (s.isBlank()) {
                return "Status $i"
            }
            return s
        }
    }
}
