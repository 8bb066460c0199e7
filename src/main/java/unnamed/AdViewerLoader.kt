/*
 * Loads an ad viewer for an AdObject and returns its player, timing each stage through
 * metricsReporter diagnostics. First a container is created. Then the bridge is built in the ad's
 * scope and the player is created and handed to the callback. Next the encoded settings are
 * registered as the ad's listener and applied to the bridge as overrides. Incoming namespace
 * messages are then streamed into the player, and the content is loaded for the game. The final
 * event from the player's flow decides between success and AdViewerLoadException. On any failure,
 * ad.adPlayer is cleared if it still holds this attempt's player, and the player or container is
 * torn down.
 */
package unnamed

import android.util.Base64
import com.unity3d.ads.adplayer.for_
import com.unity3d.ads.core.domain.AdViewerLoadException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

class AdViewerLoader(
    private val containerFactory: Interceptor,
    private val webViewLoader: Stage,
    private val adPlayerFactory: AdPlayerFactory,
    private val requestBuilder: RequestBuilder,
    private val dispatchers: FetchAdDataUseCase,
    private val metricsReporter: MetricsReporter,
) {
    /**
     * The default callback stores the player on ad.adPlayer while loading is still under way,
     * which is why the catch block may need to undo that assignment.
     */
    suspend operator fun invoke(
        ad: AdObject,
        settings: SettingsMessage,
        gameId: String,
        adType: AdType,
        callback: (for_) -> Unit = { ad.adPlayer = it },
    ): for_ {
        // Stays null until the player is created, so the catch block can tell whether there is a
        // player to tear down or only the container.
        var adPlayer: for_? = null
        // Created before the try, so a failure here skips the cleanup below; createContainerFor
        // has already reported it.
        val adContainer = createContainerFor(ad)
        try {
            val startTime = TimeSource.Monotonic.markNow()
            metricsReporter.reportDiagnostic(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_STARTED_AD_VIEWER,
                adObject = ad
            )
            val bridge = webViewLoader(adContainer, ad.adScope)
            val player = adPlayerFactory.createAdPlayer(
                bridge,
                adContainer,
                ad,
                adType
            )
            adPlayer = player
            callback(player)
            // impressionConfiguration bytes are Base64-encoded with NO_WRAP, so the string has no
            // line breaks.
            AdViewerLoadData(
                gameId = gameId,
                webViewUrl = settings.adData.toBase64(),
                impressionConfiguration = Base64.encodeToString(settings.impressionConfiguration.toByteArray(), Base64.NO_WRAP),
                adDataRefreshToken = settings.adDataRefreshToken.toBase64()
            ).also { ad.setListener(it) }.let {
                bridge.applyOverrides(
                    requestBuilder.noResponseWithImpressionAndTokenRequest(
                        it.webViewUrl,
                        it.adDataRefreshToken,
                        it.impressionConfiguration,
                        ad
                    )
                )
            }
            // Forward every incoming message to the player for as long as its scope lives.
            dispatchers.getNamespace().onEach { serverData ->
                player.try__3(serverData.toByteArray())
            }.launchIn(player.scope)
            loadUrl(ad, gameId, adContainer)
            // last() suspends until the flow completes and returns its final event; an empty flow
            // throws NoSuchElementException, which goes through the same cleanup.
            val loadEvent = player.this__3().last()
            // Measured from the mark taken before bridge creation, so it covers the whole load,
            // not just loadUrl.
            val elapsedMillis = startTime.elapsedNow().toDoubleMillis()
            if (loadEvent is LoadEvent.Error) {
                metricsReporter.reportDiagnostic(
                    DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_FAILURE_TIME,
                    elapsedMillis,
                    adObject = ad
                )
                throw AdViewerLoadException(loadEvent.message)
            }
            metricsReporter.reportDiagnostic(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_SUCCESS_TIME,
                elapsedMillis,
                adObject = ad
            )
            return player
        } catch (error: Throwable) {
            // Identity check: only the player set by this attempt is cleared, and a different
            // player already on the ad is left alone.
            if (ad.adPlayer === adPlayer) {
                ad.adPlayer = null
            }
            // Cleanup has to finish even when the caller is being cancelled.
            withContext(NonCancellable) {
                // destroy() runs only when adPlayer is null or for__4() returns null.
                adPlayer?.for__4() ?: adContainer.destroy()
            }
            throw error
        }
    }

    private suspend fun loadUrl(ad: AdObject, gameId: String, adContainer: AdPlacement) {
        val startTime = TimeSource.Monotonic.markNow()
        // Cancellation is propagated; any other failure is reported before being rethrown.
        val result = try {
            adContainer.loadContent(gameId)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Both outcomes are timed in milliseconds as a Double before the result is unwrapped.
        val event = startTime.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        val eventType = if (result.isSuccess) DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_SUCCESS_TIME else DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_FAILURE_TIME
        metricsReporter.reportDiagnostic(eventType, event, adObject = ad)
        // Rethrows the original failure only after its duration has been reported.
        result.getOrThrow()
    }

    private suspend fun createContainerFor(ad: AdObject): AdPlacement {
        val startTime = TimeSource.Monotonic.markNow()
        // Cancellation is propagated; any other failure is reported before being rethrown.
        val result = try {
            Result.success(containerFactory(ad.adScope, ad))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val event = startTime.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        val eventType = if (result.isSuccess) DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_SUCCESS_TIME else DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_FAILURE_TIME
        metricsReporter.reportDiagnostic(eventType, event, adObject = ad)
        return result.getOrThrow()
    }
}
