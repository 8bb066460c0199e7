package unnamed

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import java.util.concurrent.CancellationException

/**
 * Sends load_error operative events.
 *
 * @param operativeEvents Dispatcher for sending operative events.
 * @param errorLogger Logger for reporting failures.
 */
internal class LoadErrorEventSender(
    private val operativeEvents: OperativeEventSink,
    private val errorLogger: Logger6,
) {

    /**
     * Builds and sends a load_error operative event.
     *
     * @param failure The failure result containing error details.
     * @param opportunityId The opportunity ID for the event.
     * @param adContext Optional ad context for extracting additional data like tracking tokens.
     * @param isBannerAd Whether this is a banner ad (determines ad format).
     */
    suspend fun sendLoadErrorEvent(
        failure: Result2.Failure,
        opportunityId: ByteString,
        adContext: AdContext?,
        isBannerAd: Boolean,
    ) {
        // Failures that map to no error type send nothing and log nothing.
        val errorType = ErrorTypeMapper.map(failure)
            ?: return // Error should not be reported

        // With no ad context the tracking token becomes empty bytes, and the player server id and
        // timestamp are left out.
        val adObject = adContext?.adObject()
        try {
            operativeEvents.send(
                OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR,
                opportunityId,
                adObject?.getTrackingToken() ?: ByteString.EMPTY,
                ProtoUpdateWrapper.wrap(ResourceLoadEvent.newBuilder()).apply {
                    payload = errorType
                    setName(failure.getErrorMessage())
                    // The error token is set only when the failure carries one.
                    failure.errorToken?.let { options = it }
                    adContext?.timeSource()?.let { timeSource ->
                        timestamp = DurationConverter.toMillis(timeSource).toLong()
                    }
                    // Add asset cache tracker details if available
                    adObject?.getAssetCacheTracker()?.getCounts()?.let { details ->
                        setAssetCacheDetails(this, details)
                    }
                }.build().toByteString(),
                adObject?.getPlayerServerId(),
                if (isBannerAd) AdFormat.AD_FORMAT_BANNER else null
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being logged
            // as a failed send.
            throw e
        } catch (e: Exception) {
            // Any other send failure is logged and swallowed, so the caller never sees it.
            errorLogger.error("Failed to send load_error operative event", e)
        }
    }

    private fun Result2.Failure.getErrorMessage(): String {
        // A throwable takes precedence: if one exists, its message is used even when null (giving
        // ""), and reasonDebug and message are ignored.
        val error = throwable ?: return reasonDebug ?: message ?: ""
        return error.message ?: ""
    }

    fun setAssetCacheDetails(builder: ProtoUpdateWrapper, details: AssetCacheTracker.Counts) {
        // Each count is copied only when present; missing counts leave the proto field unset.
        details.getCacheHit()?.let { builder.cacheHit = it }
        details.getCachingTimeMs()?.let { builder.cachingTimeMs = it.toLong() }
        details.getCachedAssetSizeBytes()?.let { builder.cachedAssetSizeBytes = it.toLong() }
        details.getMandatoryFilesRequested()?.let { builder.mandatoryFilesRequested = it.toInt() }
        details.getMandatoryFilesCached()?.let { builder.mandatoryFilesCached = it.toInt() }
    }

    /**
     * Maps internal error reason types to operative event error types.
     */
    companion object ErrorTypeMapper {

        /**
         * Maps a [Result2.Failure] to the corresponding [ErrorType].
         *
         * @param failure The failure result containing error details.
         * @return The corresponding [ErrorType] or null if error should not be reported.
         */
        fun map(failure: Result2.Failure): ErrorType? {
            val throwable = failure.throwable

            // This runs before the reason lookup, so a non-gateway network exception suppresses
            // the event even when the reason is "timeout".
            if (
                throwable is UnityAdsNetworkException
                && throwable !is GatewayException
            ) {
                // Unity Ads network errors (except GatewayException) are not reported as
                // operative events.
                return null
            }

            // A null or unlisted reason returns null, so the failure is not reported.
            return when (failure.reason) {
                "timeout",
                "timeout_initialization" -> ErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT

                "no_webview_entry_point",
                "invalid_url",
                "webview_assets_cache",
                "asset_cache" -> ErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED

                "adviewer" -> ErrorType.OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER
                "gateway" -> ErrorType.OPERATIVE_EVENT_ERROR_TYPE_GATEWAY
                "invalid_admarkup" -> ErrorType.OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP

                else -> null
            }
        }
    }

}
