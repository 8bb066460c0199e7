/*
 * Schedules expiry of an ad. If the ad's TTL passes without its state reaching COMPLETED while it
 * is still LOADED, the state is set to EXPIRED on the main thread and its player or scope is wound
 * down. Timer jobs run in a private supervisor scope, so one failing job does not cancel the
 * others, and their exceptions are only logged by CleanUpExceptionHandler. A completion listener
 * on the ad player's scope, or else the ad scope, cancels the timer when that scope ends, unless
 * shouldDestroy returns true.
 */
package unnamed

import com.unity3d.ads.adplayer.AdPlayer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

public class CleanUpExpiredOpportunity
public constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val configRepository: ConfigRepository,
) {
    private val exceptionHandler: CoroutineExceptionHandler = CleanUpExceptionHandler(this)
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler)

    public fun cleanUpOpportunity(adObject: AdObject) {
        val adScope: CoroutineScope? = adObject.adScope
        if (adScope == null) {
            // Without an adScope, Failures.fail is called and no timer is launched.
            Failures.fail("AdObject does not have an adScope.")

            return
        }

        val job: Job = scope.launch {
            // The current TTL is used if set; otherwise the job suspends until the flow emits a
            // non-null one, and the timeout counts from then.
            val ttl: Duration =
                adObject.ttl.value ?: adObject.ttl.filterNotNull().first()

            // Null means the timeout elapsed first; any non-null result can only be COMPLETED.
            val opportunityCompleted: AdState? = withTimeoutOrNull(ttl) {
                adObject.state.first { it == AdState.COMPLETED }
            }

            if (opportunityCompleted != null) {
                return@launch
            }

            // Only a still-LOADED ad is expired; an ad in any other non-COMPLETED state is left
            // alone.
            if (adObject.state.value == AdState.LOADED) {
                withContext(Dispatchers.Main) {
                    adObject.state.value = AdState.EXPIRED

                    val adPlayer: AdPlayer? = adObject.adPlayer
                    if (adPlayer == null) {
                        // With no player, the ad's own scope is cancelled; a player whose scope is
                        // no longer active gets no call.
                        adObject.adScope?.cancel()
                    } else if (adPlayer.scope.isActive) {
                        adPlayer.for__4()
                    }
                }
            }
        }

        // adPlayer is read once here, so both the watched scope and the shouldDestroy check use
        // the player present at scheduling time, not one attached later.
        val adPlayer: AdPlayer? = adObject.adPlayer
        val adPlayerScope: CoroutineScope? = adPlayer?.scope
        val scopeToObserve: CoroutineScope = adPlayerScope ?: adScope
        val adPlayerObservationJob: Job = scopeToObserve.coroutineContext.job

        // This runs when that scope's job completes, or at once if it already has. The timer is
        // cancelled unless shouldDestroy returns true, in which case it keeps running and can
        // still expire the ad after the TTL.
        adPlayerObservationJob.invokeOnCompletion {
            if (!shouldDestroy(adPlayer = adPlayer)) {
                job.cancel()
            }
        }
    }

    public fun shouldDestroy(adPlayer: AdPlayer?): Boolean {
        // All four must hold: clean-up enabled in config, a player present, the player not an
        // AdPlayerHost, and isReady() true. A null player stops the chain before the type check.
        return configRepository.config.cleanUp().isEnabled &&
            adPlayer != null &&
            adPlayer !is AdPlayerHost &&
            adPlayer.isReady()
    }

    private class CleanUpExceptionHandler(
        private val clsExpiredOpportunity: CleanUpExpiredOpportunity,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            clsExpiredOpportunity.logger.e("CleanUpExpiredOpportunity: ${exception.message}")
        }
    }
}
