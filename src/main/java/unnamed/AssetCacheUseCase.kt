/*
 * Caches an ad's assets through the repository and reports how long it took. Required requests are
 * cached in parallel and awaited together. When no failure reason is found, the other requests are
 * launched in the ad object's scope without being awaited. Otherwise they are dropped, and a
 * failure metric carries the reason.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AssetCacheUseCase(private val repository: CacheRepository, private val metrics: MetricsReporter) {
    /**
     * Only required assets are cached with reporting turned on, and the third argument is always
     * null here.
     */
    private suspend fun cacheAsset(asset: AssetRequest, adObject: AdObject): CacheResult =
        repository.cache(
            asset.url,
            adObject,
            null,
            asset.priority,
            reporting = asset.isRequired
        )

    suspend fun cacheAssets(
        adObject: AdObject,
        assetRequests: List<AssetRequest>
    ): Boolean {
        val startClock = TimeSource.Monotonic.markNow()
        // required assets are cached before returning, the others afterwards in the background
        val assets=ArrayList<AssetRequest>();
        val reportingAssets=ArrayList<AssetRequest>();

        for (asset in assetRequests) {
            when(asset.isRequired){
                true-> {
                    assets += asset
                }
                else->
                {
                    reportingAssets+=asset
                }
            }
        }

        // coroutineScope lets the first thrown exception cancel the sibling downloads and surface
        // here, and cancellation is rethrown so it is not recorded as a cache failure.
        val results = try {
            Result.success(coroutineScope {
                assets.map { asset -> async { cacheAsset(asset, adObject) } }.awaitAll()
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // successful if all results are not failures
        // the reason is taken from the first failed result or from the thrown exception
        val reason = results.fold(
            onSuccess = { list -> list.filterIsInstance<CacheResult.Failure>().firstOrNull()?.source?.name },
            onFailure = { it.message ?: it.javaClass.simpleName }
        )

        // With no required assets the list is empty, so reason stays null and the call counts as a
        // success.
        if (reason == null) {
            metrics.report("native_asset_cache_success_time", startClock.elapsedNow().toMillis(), adObject = adObject)

            // These jobs are not awaited, so the method returns true before they finish.
            reportingAssets.forEach{ asset ->
                adObject.scope.launch {
                    // failures of the remaining assets are ignored
                    try {
                        cacheAsset(asset, adObject)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                    }
                }
            }
        } else {
            metrics.report(
                "native_asset_cache_failure_time",
                startClock.elapsedNow().toMillis(),
                mapOf("reason_debug" to reason),
                adObject = adObject
            )
        }
        return reason == null
    }
}
