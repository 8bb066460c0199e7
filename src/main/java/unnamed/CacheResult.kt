/*
 * Cache outcome: a file with its source, or an error whose source defaults to LOCAL.
 */
package unnamed

sealed class CacheResult {
    data class Success(val cachedFile: CachedFile, val source: CacheSource) : CacheResult()
    data class Failure(
        val error: CacheError,
        val source: CacheSource = CacheSource.LOCAL,
        val reason: Throwable? = null
    ) : CacheResult()
}
