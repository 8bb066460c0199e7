/*
 * Turns a gateway ad response into either a loaded AdObject or a LoadResult.Failure.
 * handleAdResponse checks the payload for errors and fill, then fetches the web view configuration
 * and creates an AdObject. It warms or caches the web view files and builds the ad-viewer URL. It
 * then takes one of two paths: a lazily loading player with a full asset download, or a direct
 * ad-viewer load while required assets download in parallel. Success marks the request loaded and
 * registers the object, and any thrown error releases the player before propagating.
 */
package unnamed

import android.content.Context
import com.google.protobuf.goto_
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.adplayer.case_
import com.unity3d.ads.adplayer.for_
import com.unity3d.ads.core.domain.AdViewerLoadException
import com.unity3d.ads.getLoadErrorMsg
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * Every collaborator arrives through the constructor, and the handler keeps no per-request state
 * of its own, so each call works only with its arguments and locals.
 */
class GatewayAdResponseHandler(
    val eventSender: ExtensionStore,
    val adDataStore: ProtoCache,
    val diagnostics: MetricsReporter,
    val campaignFetcher: GetLatestWebViewConfiguration,
    val webViewProvider: WebViewProvider,
    val adViewerLoader: AdViewerLoader,
    val assetCache: FileProvider,
    val assetDownloader: AssetCacheUseCase,
    val showTracker: InitState,
    val adLifecycle: AdRefresh
) : AdResponseHandler {

    /**
     * Starts false, so the lazy-player path runs only once something sets this flag and
     * shouldCacheAssets also returns true.
     */
    var webViewCacheEnabled = false

    override suspend fun handleAdResponse(
        loadOptions: UnityAdsLoadOptions,
        requestId: goto_,
        payload: SettingsMessage,
        context: Context,
        adObjectId: String,
        adType: AdType,
        preloadAds: Boolean,
        taskState: AdObjectCallback?,
    ): LoadResult {
        // Declared outside the try so the catch blocks at the end can release whatever player was
        // created before a failure.
        var adPlayer: for_? = null
        try {
            // Gateway errors end the load first, and the message falls back to the raw error text
            // when the code maps to no load message.
            if (payload.hasError()) {
                return LoadResult.Failure(
                    code = payload.error.errorCode,
                    message = payload.error?.errorCode?.getLoadErrorMsg() ?: payload.error.errorText,
                    source = "gateway",
                    grpcStatusDetails = payload.error.errorText,
                    errorPayload = ErrorPayloads.encode(payload.error),
                )
            }

            // An empty ad payload is reported as no fill rather than an internal error.
            if (payload.adData.isEmpty()) {
                return LoadResult.Failure(
                    code = PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NO_FILL,
                    message = "Unity Ads SDK ad load failed: No ad fill available for the requested placement.",
                    source = "no_fill",
                )
            }

            val webViewConfig = campaignFetcher.invoke(
                payload.webviewConfiguration.entryPoint,
                payload.webviewConfiguration.version,
                payload.webviewConfiguration.additionalFilesList,
                payload.webviewConfiguration.type,
            )
            // Coroutines started later for asset downloads and background caching run in this
            // scope, which carries the request id as context.
            val adScope = webViewProvider + OpportunityIdContext(requestId)
            val adObject = AdObject(
                scope = adScope,
                opportunityId = requestId,
                placementId = adObjectId,
                trackingToken = payload.trackingToken,
                loadOptions = loadOptions,
                preload = preloadAds,
                adType = adType,
            )
            // The callback sees the object before any asset or viewer work starts, so it can
            // observe even loads that fail later.
            taskState?.onAdObjectCreated(adObject)

            // Optionally warm the web view cache and report how long it took.
            val warmResult = if (showTracker.nativeConfiguration.featureFlags.warmWebViewCache) {
                diagnostics.send(
                    DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_CACHE_WARM_STARTED,
                    adObject = adObject,
                )
                // The timed value is kept so the success or failure event below can report the
                // warm-up duration in milliseconds.
                measureTimedValue { assetCache.warmCache(webViewConfig) }
            } else {
                null
            }
            // Stays false when the feature flag is off, because warmResult is null, and that
            // forces the synchronous caching below.
            val cacheWarmed = warmResult?.value ?: false
            if (warmResult != null) {
                diagnostics.send(
                    if (cacheWarmed) {
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_CACHE_WARM_SUCCESS_TIME
                    } else {
                        DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_CACHE_WARM_FAILURE_TIME
                    },
                    value = warmResult.duration.toDouble(DurationUnit.MILLISECONDS),
                    adObject = adObject,
                )
            }
            // When warming succeeded, full caching is deferred to the background launch after the
            // viewer loads instead of blocking here.
            if (!cacheWarmed) {
                try {
                    assetCache.cacheAssets(webViewConfig)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return LoadResult.Failure(
                        code = PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED,
                        message = "Internal error",
                        throwable = e,
                        source = "webview_assets_cache",
                        grpcStatusDetails = e.message,
                    )
                }
            }

            // Checked after caching, so an empty entry point is reported as its own failure source
            // rather than as a URI parse error.
            if (webViewConfig.entryPoint.isEmpty()) {
                return LoadResult.Failure(
                    code = PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED,
                    message = "Internal error",
                    source = "no_webview_entry_point",
                )
            }

            // An overriding .html page replaces the configured entry point.
            val baseUrl = WebViewUrlOverride.get().takeIf { it.endsWith(".html") } ?: webViewConfig.entryPoint
            val uri = try {
                URI(baseUrl)
            } catch (e: Throwable) {
                return LoadResult.Failure(
                    code = PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED,
                    message = "Internal error",
                    source = "invalid_url",
                    grpcStatusDetails = baseUrl,
                )
            }
            val query = "?platform=android&mode=ad-viewer&webviewType=" + webViewConfig.webViewType + '&' + (uri.query ?: "")
            // Any query on the base URL is dropped here because its parameters were already
            // appended to the new query.
            val url = baseUrl.substringBefore("?") + query

            val cacheAssets = shouldCacheAssets(payload, adType)
            if (cacheAssets && webViewCacheEnabled) {
                // The ad viewer is loaded lazily by the player itself.
                adPlayer = case_(adScope, payload) { response, onAdPlayerCreated ->
                    adObject.trackingToken = response.trackingToken
                    adViewerLoader.load(adObject, response, url, adType, onAdPlayerCreated)
                }
                adObject.adPlayer = adPlayer
                adLifecycle.refresh()
                // Downloads every asset, not just required ones, and a false result releases the
                // player and fails the load.
                val assetsCached = assetDownloader.invoke(adObject, payload.adConfiguration.assets)
                if (!assetsCached) {
                    cleanupAdPlayer(adPlayer)
                    return missingAssetsError()
                }
                // A refresh time of 30 sets a 30-second interval, while zero or a negative value
                // leaves the interval unchanged.
                payload.adConfiguration.refreshSeconds.takeIf { it > 0 }?.let {
                    adObject.refreshInterval.value = it.toDuration(DurationUnit.SECONDS)
                }
                storeAdMarkup(requestId, adObjectId, payload.adConfiguration)
                // Only preloaded ads notify the tracker on this path.
                if (preloadAds) {
                    showTracker.onAdLoaded()
                }
            } else {
                // Required assets are cached while the ad viewer loads; a failed download counts as not cached.
                val cachingAssets = if (cacheAssets) {
                    // Only assets flagged as required gate the load on this path.
                    val requiredAssets = payload.adConfiguration.assets.filter { it.isRequired }
                    // The download overlaps the ad-viewer load so the two waits run at the same
                    // time.
                    adScope.async {
                        try {
                            assetDownloader.invoke(adObject, requiredAssets)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // A download error is turned into false so it fails the load as
                            // missing assets rather than escaping from await.
                            false
                        }
                    }
                } else {
                    null
                }
                try {
                    adPlayer = try {
                        adViewerLoader.load(adObject, payload, url, adType)
                    } catch (e: AdViewerLoadException) {
                        return LoadResult.Failure(
                            code = PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED,
                            message = "Internal error",
                            source = "adviewer",
                            grpcStatusDetails = e.message,
                        )
                    }
                    // A null deferred means no caching was needed and counts as success, while
                    // false releases the loaded player and fails the load.
                    if (!(cachingAssets?.await() ?: true)) {
                        cleanupAdPlayer(adPlayer)
                        return missingAssetsError()
                    }
                } finally {
                    // Cancels the download if the viewer load returned early or threw before await
                    // finished.
                    cachingAssets?.cancel()
                }
            }

            // Runs only after warming succeeded, and it finishes the caching that was skipped
            // earlier without holding up the result.
            if (cacheWarmed) {
                adScope.launch { assetCache.cacheAssets(webViewConfig, true) }
            }
            adDataStore.markLoaded(requestId)
            eventSender.registerAdObject(requestId, adObject)
            val objectId = loadOptions.objectId
            // Placement association happens only for loads with a null or blank objectId whose
            // data is present and lacks an "adMarkup" key.
            if (objectId == null || objectId.isBlank()) {
                val data = loadOptions.data
                if (data != null && !data.has("adMarkup")) {
                    eventSender.associatePlacement(adObjectId, requestId)
                }
            }
            return LoadResult.Success(adObject)
        } catch (e: CancellationException) {
            cleanupAdPlayer(adPlayer)
            throw e.cause ?: e
        } catch (e: Throwable) {
            cleanupAdPlayer(adPlayer)
            throw e
        }
    }

    /**
     * Stores nothing when the configuration data is empty. Otherwise it saves an entry built from
     * the data, its version, the placement name and the request id, keyed by the request id.
     */
    fun storeAdMarkup(requestId: goto_, value: String, settings: Range) {
        if (!settings.data.isEmpty()) {
            val observerFactory = ServerResponseInfoCopyRatingUse.wrap(AdDataEntry.newBuilder())
            observerFactory.addMessage(settings.data)
            observerFactory.setVersion(settings.dataVersion)
            observerFactory.setName(value)
            observerFactory.addExtension(requestId)
            adDataStore.put(requestId, observerFactory.build())
        }
    }

    /**
     * Banners never cache assets, and other ad types need caching enabled and at least one asset
     * listed.
     */
    fun shouldCacheAssets(settings: SettingsMessage, adType: AdType): Boolean =
        adType != AdType.DIAGNOSTIC_AD_TYPE_BANNER && settings.isAssetCachingEnabled && settings.adConfiguration.assetsCount > 0

    /**
     * Shared by both loading paths so a missing-asset failure reports the same code and source
     * either way.
     */
    fun missingAssetsError(): LoadResult.Failure {
        return LoadResult.Failure(
            code = PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_FILE_SYSTEM,
            message = "Internal error",
            source = "asset_cache",
            grpcStatusDetails = "Required campaign assets were not cached",
        )
    }

    // Runs without cancellation so the player is released even when the load was cancelled.
    suspend fun cleanupAdPlayer(adPlayer: for_?) {
        // Tolerates a null player, which is the case when a failure happens before any player
        // exists.
        withContext(NonCancellable) {
            adPlayer?.for__4()
        }
    }
}
