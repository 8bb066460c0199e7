/*
 * Keeps a map from cache keys to local files for web view assets, as reported by the
 * RemoteSyncApi. fetch requests the entry point and each additional file through sendMessage, and
 * isAvailable checks each one through fetchStatus. Both record every successful file under a
 * type-plus-file-name key, and both do nothing while the caching feature flag is off.
 */
package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

class WebViewAssetCache(private val fileSource: RemoteSyncApi, private val config: InitState) : FileProvider {

    /**
     * A concurrent map, so fetch and isAvailable can write while callers read. filesMap returns
     * this live map itself.
     */
    private val files = ConcurrentHashMap<String, File>()

    /**
     * For "js/app.js?v=3" with type "web", the key is "web/app.js". Paths that differ only by
     * directory share a key, so the later write wins.
     */
    fun buildCacheKey(path: String, type: String) =
        "$type/${path.substringBefore('?').substringAfterLast('/')}"

    override val filesMap: Map<String, File>
        get() = files

    /**
     * The parameter config shadows the field, so this.config is the InitState. An empty entry
     * point is skipped but additional files are still fetched. Failures and null files leave
     * existing entries alone.
     */
    override suspend fun fetch(config: WebViewConfiguration, force: Boolean) {
        if (!this.config.getConfig().getFeatureFlags().isWebViewAssetCachingEnabled()) return

        if (config.entryPoint.isNotEmpty()) {
            val result = fileSource.sendMessage(config.entryPoint, config.type, force)
            if (result is CacheResult.Success) {
                result.cachedFile.file?.let { file ->
                    files[buildCacheKey(config.entryPoint, config.type)] = file
                }
            }
        }

        val type = config.type
        for (additionalFile in config.additionalFiles) {
            if (additionalFile.isNotEmpty()) {
                val result = fileSource.sendMessage(additionalFile, type, force)
                if (result is CacheResult.Success) {
                    result.cachedFile.file?.let { file ->
                        files[buildCacheKey(additionalFile, type)] = file
                    }
                }
            }
        }
    }

    override suspend fun isAvailable(config: WebViewConfiguration): Boolean {
        if (!this.config.getConfig().getFeatureFlags().isWebViewAssetCachingEnabled() || config.entryPoint.isEmpty()) {
            return false
        }

        // Returns true only if every non-empty path has a successful status with a file. It stops
        // at the first miss, but keeps the entries already added for earlier paths.
        val paths = listOf(config.entryPoint) + config.additionalFiles.filter { it.isNotEmpty() }
        for (path in paths) {
            val result = fileSource.fetchStatus(path, config.type)
            val file = (result as? CacheResult.Success)?.cachedFile?.file ?: return false
            files[buildCacheKey(path, config.type)] = file
        }
        return true
    }
}
