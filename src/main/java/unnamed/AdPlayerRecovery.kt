/*
 * Rebuilds the ad player of an ad object whose player scope has stopped, one attempt at a time
 * under a mutex. Within the configured load timeout it loads a placement, turns it into a network,
 * creates and installs a new player, applies server overrides, attaches the web view URL and waits
 * for the player's first ad unit. On success it forwards dispatcher events to the new player and
 * reports a success time. On a failed result, timeout or exception it releases what was built,
 * reports a failure time with a reason and puts the previous player and scope back.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Recreates the ad player of a stored [AdObject] whose player scope is no longer active,
 * reporting the time taken as a success or failure metric.
 */
class AdPlayerRecovery(
    private val loader: Interceptor,
    private val attacher: Stage,
    private val creator: AdPlayerFactory,
    private val eventFactory: AdEventFactory,
    private val dispatcher: FetchAdDataUseCase,
    private val configProvider: ConfigRepository,
    private val metrics: MetricsReporter,
    private val scopeFactory: Initializer<CoroutineScope>,
) : RecoveryHandler {
    /**
     * Shared by every call on this instance, so recoveries run one after another and never swap an
     * ad's player or scope at the same time.
     */
    private val mutex = Mutex()

    override suspend fun recover(ad: AdObject): RecoveryHandler.Outcome {
        // The lock is taken before the try, so a caller cancelled while waiting for it never
        // reaches unlock.
        mutex.lock()
        return try {
            recoverLocked(ad)
        } finally {
            mutex.unlock()
        }
    }

    private suspend fun recoverLocked(ad: AdObject): RecoveryHandler.Outcome {
        // No player gives Skipped, and a live scope gives AlreadyActive. Only then are config,
        // readiness and the unrecoverable type checked.
        val meOldPlayer = ad.getAdPlayer() ?: return RecoveryHandler.Outcome.Skipped
        if (meOldPlayer.getScope().isActive) return RecoveryHandler.Outcome.AlreadyActive
        val meRecoveryEnabled = configProvider.getConfig().getRecovery().isEnabled()
        val meReady = AdPlayerReadiness.isReady(meOldPlayer)
        if (!meRecoveryEnabled || !meReady || meOldPlayer is UnrecoverableAdPlayer) {
            return RecoveryHandler.Outcome.Skipped
        }

        // Timing starts after the checks, so skipped calls report no metric, while a missing load
        // data failure reports a near-zero time.
        val meStartTime = TimeSource.Monotonic.markNow()
        val meLoadData = ad.nativeAdLoadData ?: return failure(
            ad = ad,
            duration = meStartTime.elapsedNow(),
            reason = "no_load_data",
            reasonDebug = null,
        )
        // Not reverted on failure, because restoreAd resets only the player and the scope.
        ad.setVisible(true)
        // Kept so the finally block can put this scope back if recovery does not succeed.
        val mePreviousAdScope = ad.getAdScope()
        val meRecoveryScope = scopeFactory()
        // Each is recorded as soon as it exists, so cleanup can release the furthest-built
        // resource even when a later step throws.
        var mePlacement: AdPlacement? = null
        var mePlayer: AdPlayer? = null
        // Set once the recovered player is in place; otherwise the previous player and scope are restored.
        var meSucceeded = false

        return try {
            val meTimeout = configProvider.getConfig().getTimeouts().getLoad()
            // On expiry this throws TimeoutCancellationException. It is a CancellationException,
            // so its catch must stay ahead of the general cancellation catch.
            val meResult = withTimeout(meTimeout) {
                // The ad gets the recovery scope plus the opportunity context, while the loader
                // and attacher get the bare recovery scope.
                ad.setAdScope(meRecoveryScope + ProtoCoroutineContext(ad.getOpportunityId()))
                val meLoadedPlacement = loader.intercept(scope = meRecoveryScope, adObject = ad)
                mePlacement = meLoadedPlacement
                val meNetwork = attacher.process(meta = meLoadedPlacement, ctx = meRecoveryScope)
                val meNewPlayer = creator.createAdPlayer(
                    meNetwork,
                    meLoadedPlacement,
                    ad,
                    ad.getAdType(),
                )
                mePlayer = meNewPlayer
                // The new player is installed before overrides and attach. If either fails, the
                // finally block restores the old player.
                ad.setAdPlayer(player = meNewPlayer)
                meNetwork.applyOverrides(
                    overrides = eventFactory.build(
                        adDataStringFromServer = meLoadData.getAdData(),
                        impressionConfiguration = meLoadData.getImpressionConfiguration(),
                        adDataRefreshToken = meLoadData.getAdDataRefreshToken(),
                        adObject = ad,
                    ),
                )
                meLoadedPlacement.attach(link = meLoadData.getWebViewUrl())
                // Suspends until the player's ad unit flow emits. That first value becomes the
                // result, and a Result.Failure is handled below.
                meNewPlayer.getAdUnit().first()
            }
            when (meResult) {
                is Result.Failure -> {
                    cleanUpAndFail(
                        ad = ad,
                        duration = meStartTime.elapsedNow(),
                        readyPlayer = mePlayer,
                        partialPlacement = mePlacement,
                        recoveryScope = meRecoveryScope,
                        reason = "ad_viewer_error",
                        reasonDebug = meResult.getMessage(),
                    )
                }
                else -> {
                    // mePlayer was set inside the timeout block before it returned, so this check
                    // does not fail on this path.
                    val meReadyPlayer = requireNotNull(mePlayer)
                    // Launched in the player's own scope, so forwarding lasts exactly as long as
                    // that scope.
                    dispatcher.getEvents().onEach { meEvent ->
                        meReadyPlayer.sendData(data = meEvent.toByteArray())
                    }.launchIn(meReadyPlayer.getScope())
                    metrics.report(
                        event = "native_ad_player_recovery_success_time",
                        duration = meStartTime.elapsedNow().toMetricValue(),
                        adObject = ad,
                    )
                    // Set only after the metric is reported. If reporting throws, the Throwable
                    // catch stops the new player and the old one is restored.
                    meSucceeded = true
                    RecoveryHandler.Outcome.Completed
                }
            }
        } catch (meTimeoutError: TimeoutCancellationException) {
            cleanUpAndFail(
                ad = ad,
                duration = meStartTime.elapsedNow(),
                readyPlayer = mePlayer,
                partialPlacement = mePlacement,
                recoveryScope = meRecoveryScope,
                reason = "timeout",
                reasonDebug = null,
            )
        } catch (meError: CancellationException) {
            // NonCancellable lets the suspending release run in a cancelled coroutine. The rethrow
            // keeps cancellation propagating, and the finally block still restores.
            withContext(NonCancellable) {
                releaseResources(
                    readyPlayer = mePlayer,
                    partialPlacement = mePlacement,
                    recoveryScope = meRecoveryScope,
                )
            }
            throw meError
        } catch (meError: Throwable) {
            cleanUpAndFail(
                ad = ad,
                duration = meStartTime.elapsedNow(),
                readyPlayer = mePlayer,
                partialPlacement = mePlacement,
                recoveryScope = meRecoveryScope,
                reason = "exception",
                reasonDebug = meError.message,
            )
        } finally {
            // Runs on every exit, including a rethrown cancellation.
            if (!meSucceeded) {
                restoreAd(ad = ad, player = meOldPlayer, scope = mePreviousAdScope)
            }
        }
    }

    private fun restoreAd(
        ad: AdObject,
        player: AdPlayer,
        scope: CoroutineScope,
    ) {
        ad.setAdPlayer(player = player)
        ad.setAdScope(scope = scope)
    }

    private suspend fun cleanUpAndFail(
        ad: AdObject,
        duration: Duration,
        readyPlayer: AdPlayer?,
        partialPlacement: AdPlacement?,
        recoveryScope: CoroutineScope,
        reason: String,
        reasonDebug: String?,
    ): RecoveryHandler.Outcome {
        // Release runs even if the caller is cancelled, so a timeout never leaves a half-built
        // player or placement running.
        withContext(NonCancellable) {
            releaseResources(readyPlayer, partialPlacement, recoveryScope)
        }
        return failure(ad, duration, reason, reasonDebug)
    }

    private suspend fun releaseResources(
        readyPlayer: AdPlayer?,
        partialPlacement: AdPlacement?,
        recoveryScope: CoroutineScope,
    ) {
        // Releases only the most advanced resource. The player is stopped if one was created,
        // otherwise an open placement is closed, and with neither the bare recovery scope is
        // cancelled.
        if (readyPlayer != null) readyPlayer.stop()
        else if (partialPlacement != null) partialPlacement.close()
        else recoveryScope.cancel()
    }

    private fun failure(
        ad: AdObject,
        duration: Duration,
        reason: String,
        reasonDebug: String?,
    ): RecoveryHandler.Outcome {
        // The debug attribute is added only when present, for example a timeout sends just
        // reason=timeout, while an exception also sends its message.
        metrics.report(
            event = "native_ad_player_recovery_failure_time",
            duration = duration.toMetricValue(),
            attributes = buildMap {
                put("reason", reason)
                reasonDebug?.let { put("reason_debug", it) }
            },
            adObject = ad,
        )
        return RecoveryHandler.Outcome.Failed(reason = reason)
    }
}
