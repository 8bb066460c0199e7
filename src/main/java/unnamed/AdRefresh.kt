/*
 * Refreshes stored ads when a refresh event arrives. startRequestObserver collects the filtered
 * event stream, and on each event launches refreshAd for every stored ad whose player is a case_
 * and has no refresh already running. refreshAd waits for the delay carried in the player's
 * request, and then applyRefresh requests a new response, caches its assets and passes a rebuilt
 * settings message to the player. Each path ends by storing an AdRefreshState on the ad and
 * sending a telemetry event.
 */
package unnamed

import com.google.protobuf.goto_
import com.unity3d.ads.adplayer.case_
import com.unity3d.ads.adplayer.for_
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class AdRefresh(
    private val scope: CoroutineScope,
    private val adStore: ExtensionStore,
    private val adLoader: AssetCacheUseCase,
    private val adRequester: AdRequester,
    private val telemetry: MetricsReporter,
    private val eventFlow: Flow<String> = for_.for__4.for__4(),
) {
    /**
     * Holds the opportunity ids of ads with a running refresh. add returns false for an id already
     * present, so each ad has at most one refresh job. The id is removed when that job completes,
     * whether it succeeds, fails or is cancelled.
     */
    private val refreshingIds = Collections.newSetFromMap(ConcurrentHashMap<goto_, Boolean>())
    /**
     * Reset when collection ends, so a later startRequestObserver call can start collecting again.
     */
    private val observing = AtomicBoolean(false)

    suspend fun refreshAd(ad: AdObject) {
        val adPlayer = ad.adPlayer as? case_ ?: return
        val request = adPlayer.static__2()
        // The value is read as milliseconds: a maxSize of 30000 waits 30 seconds. A missing
        // request or range gives 0, which returns without refreshing.
        val refreshDuration = request?.range?.maxSize ?: 0

        if (request == null || request.pages.isEmpty() || refreshDuration <= 0) return
        delay(refreshDuration.milliseconds)

        if (adPlayer.throws__2()) {
            reportRefreshOutcome(ad, AdRefreshState.REUSE_DURING_RELOAD)
            return
        }

        if (ad.adRefreshState == null) ad.adRefreshState = AdRefreshState.REUSE_DURING_RELOAD
        // A CancellationException is rethrown so cancelling the ad's scope still stops the job.
        // Any other failure is recorded as REUSE_ERROR.
        runCatching { applyRefresh(ad, adPlayer, request.pages) }
            .onFailure { if (it is CancellationException) throw it else reportRefreshOutcome(ad, AdRefreshState.REUSE_ERROR) }
    }

    private fun reportRefreshOutcome(ad: AdObject, state: AdRefreshState) {
        ad.adRefreshState = state
        telemetry.sendEvent(
            name = "native_ad_refresh_outcome",
            labels = mapOf("reason" to state.name),
            ad = ad
        )
    }

    fun startRequestObserver() {
        // Only the caller that flips the flag from false to true starts collecting.
        if (!observing.compareAndSet(false, true)) return
        EventFilterFlow(eventFlow, this).onEach {
            adStore.entries.values.forEach { ad ->
                if (ad.adPlayer is case_ && refreshingIds.add(ad.opportunityId)) {
                    // Runs in the ad's own scope, so that ad's lifetime bounds the refresh.
                    ad.adScope.launch {
                        run {
                            refreshAd(ad)
                        }
                    }.invokeOnCompletion { refreshingIds.remove(ad.opportunityId) }
                }
            }
        }.launchIn(scope).invokeOnCompletion { observing.set(false) }
    }

    private suspend fun applyRefresh(
        ad: AdObject,
        adPlayer: case_,
        settings: goto_,
    ) {
        val response = adRequester.request(ad.opportunityId, settings)
        // A null outcome means the player accepted the refreshed request
        val newState = when {
            // The checks run in order, and the first match wins. An error with the no-fill code
            // gives REUSE_NO_FILL, and any other error gives REUSE_ERROR. The player is reached
            // only after the assets are cached.
            response.hasError() -> if (response.error.code == PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NO_FILL) AdRefreshState.REUSE_NO_FILL else AdRefreshState.REUSE_ERROR
            response.trackingToken.isEmpty() || !response.isFilled || response.range.assets.isEmpty() -> AdRefreshState.REUSE_NO_FILL
            !adLoader.cacheAssets(ad, response.range.assets) -> AdRefreshState.REUSE_ERROR
            adPlayer.private__2 { buildAdResponse(response, it) } -> null
            else -> AdRefreshState.REUSE_DURING_RELOAD
        } ?: AdRefreshState.REUSE_RELOADED
        reportRefreshOutcome(ad, newState)
    }

    companion object {
        /**
         * Starts from a copy of the player's request, so fields other than name, key, extension
         * and range keep their values.
         */
        private fun buildAdResponse(response: AdResponse, request: SettingsMessage): SettingsMessage =
            MessageBuilderWrapper2.factory.create(request.toBuilder()).run {
                setName(response.trackingToken)
                setKey(response.key)
                setExtension(response.extension)
                setRange(response.range)
                build()
            }
    }
}
