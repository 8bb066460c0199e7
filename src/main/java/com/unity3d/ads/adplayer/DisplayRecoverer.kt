/*
 * Tries to bring a full-screen ad display back after something outside destroys it, and reports
 * each outcome through eventSender. An external destroy triggers one guarded attempt: it gives up
 * on a removed task or an ad marked too long ago, waits for a focused activity other than the
 * display, checks it against the host's activity, then relaunches the display and waits for a
 * params event carrying the opportunity id. The background-age check only has data while start is
 * collecting SilentEvents for this opportunity in some scope.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import unnamed.ActivityFocus
import unnamed.AdLoader3
import unnamed.AdObject
import unnamed.AndroidShowOptions
import unnamed.InitState
import unnamed.LifecycleFocusState
import unnamed.OrientationRepository

internal class DisplayRecoverer(
    private val opportunityId: String,
    private val hostRef: AdObject?,
    private val configuration: InitState,
    private val lifecycleSource: LifecycleFocusState,
    private val eventSender: AdLoader3,
    private val context: Context,
    private val orientationSource: OrientationRepository,
    private val showOptionsSource: AndroidShowOptions,
) {
    /**
     * Lets only one handleExternalDestroy call proceed; it is cleared only after a successful
     * recovery, so after a failure later calls return true without trying again.
     */
    private val recoveryStarted = AtomicBoolean(false)
    /**
     * elapsedRealtime of the first non-silent SilentEvent since the last silent one; zero means no
     * time is recorded.
     */
    private val backgroundedAt = AtomicLong(0)

    @Suppress("ReturnCount")
    private suspend fun attemptDisplayRecovery(isTaskRemoved: Boolean): Boolean {
        eventSender.sendEvent("native_show_display_recovery_attempt", adObject = hostRef)

        if (isTaskRemoved) {
            reportFailure("task_removed")
            return false
        }

        val bgAt = backgroundedAt.get()
        // With the default 30000 ms timeout, bgAt 100000 and now 131000 gives 31000 > 30000, so
        // the attempt fails; bgAt 0 skips this check.
        if (bgAt != 0L && SystemClock.elapsedRealtime() - bgAt > getRecoveryTimeoutMs()) {
            reportFailure("background_age_exceeded")
            return false
        }

        // Waits up to 5 s for a Focused emission whose activity is still alive and is not the
        // display itself.
        val targetActivity: Activity = withTimeoutOrNull(FOREGROUND_TIMEOUT_MS) {
            lifecycleSource.focusState
                .mapNotNull { focus ->
                    if (focus is ActivityFocus.Focused) {
                        val act = focus.activity?.get()
                        if (act != null && act !is FullScreenWebViewDisplay) act else null
                    } else null
                }
                .first()
        } ?: run {
            reportFailure("foreground_timeout")
            return false
        }

        val hostActivity = hostRef?.activityRef?.get()
        // Compared by reference; a missing host or a collected activity reference passes this
        // check.
        if (hostActivity != null && hostActivity !== targetActivity) {
            reportFailure("host_mismatch")
            return false
        }

        val recovered = withTimeoutOrNull(CONFIRM_DISPLAY_TIMEOUT_MS) {
            coroutineScope {
                // The subscription to playerEvents must be live before startActivity, or a fast
                // confirming event could be emitted before anyone listens and the wait would time
                // out.
                val recoveryStartedEvent = CompletableDeferred<Unit>()
                val confirmDeferred = async {
                    AdPlayerProvider.playerEvents
                        .onSubscription { recoveryStartedEvent.complete(Unit) }
                        .first { it is AdPlayerEvent.ParamsEvent && it.eventName == opportunityId }
                }

                recoveryStartedEvent.await()
                val startResult = startRecoveryWithFallback(targetActivity)
                // A launch failure also ends up reported as confirm_timeout, since the block
                // yields null.
                if (startResult.isFailure) {
                    confirmDeferred.cancel()
                    return@coroutineScope null
                }
                confirmDeferred.await()
            }
        }

        return if (recovered != null) {
            eventSender.sendEvent("native_show_display_recovery_success", adObject = hostRef)
            true
        } else {
            reportFailure("confirm_timeout")
            false
        }
    }

    private fun reportFailure(reason: String) {
        eventSender.sendEvent(
            "native_show_display_recovery_failure",
            details = mapOf("reason" to reason),
            adObject = hostRef,
        )
    }

    private fun createRecoveryIntent(context: Context, flags: Int): Intent {
        return Intent(context, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            showOptionsSource.getUnityAdsShowOptions()?.let { putExtra("showOptions", JSONObject(it).toString()) }
            addFlags(flags)
            putExtra("orientation", orientationSource.orientationFlow.value)
            putExtra("isRecoveryReattach", true)
        }
    }

    internal suspend fun handleExternalDestroy(isTaskRemoved: Boolean): Boolean {
        // Any caller that loses this race returns true at once.
        if (!recoveryStarted.compareAndSet(false, true)) return true
        return try {
            eventSender.sendEvent("native_show_display_external_destroy", adObject = hostRef)
            val taskRemoved = AdTaskRemovalDetectionService.isRemovalDetected()
            // A true argument returns false without sending the attempt event; otherwise the
            // service's own removal result decides inside attemptDisplayRecovery.
            val rec = if (isTaskRemoved) false else attemptDisplayRecovery(taskRemoved)
            if (rec) recoveryStarted.set(false)
            rec
        } catch (e: CancellationException) {
            // Cancellation is rethrown; any other throwable yields false and leaves
            // recoveryStarted set.
            throw e // let cancellation propagate
        } catch (_: Throwable) {
            false
        }
    }

    internal fun unregisterTaskRemoval() {
        AdTaskRemovalDetectionService.unregister(context)
    }

    private fun startRecoveryWithFallback(context: Context): Result<Unit> {
        // A configured value of 0 means no custom flags, so NEW_TASK plus NO_ANIMATION are used.
        val launchFlags = configuration.config.launchFlags.takeIf { it != 0 }
            ?: DEFAULT_LAUNCH_FLAGS

        val result = runCatching {
            val intent = createRecoveryIntent(context, launchFlags)
            context.startActivity(intent)
        }
        // Retries once with the default flags only when the first try used custom ones; the
        // retry's result replaces the first.
        if (result.isFailure && launchFlags != DEFAULT_LAUNCH_FLAGS) {
            return runCatching {
                val fallbackIntent = createRecoveryIntent(context, DEFAULT_LAUNCH_FLAGS)
                context.startActivity(fallbackIntent)
            }
        }
        return result
    }

    /**
     * A configured recoveryTimeout of 0 falls back to 30000 ms.
     */
    private fun getRecoveryTimeoutMs(): Long = configuration.listener.recoveryTimeout.takeIf { it != 0 }?.toLong()
        ?: DEFAULT_RECOVERY_TIMEOUT_MS

    internal fun start(scope: CoroutineScope) {
        AdPlayerProvider.playerEvents
            .filterIsInstance<AdPlayerEvent.SilentEvent>()
            .filter { it.eventName == opportunityId }
            .onEach { ev ->
                if (ev.silent) {
                    backgroundedAt.set(0)
                } else {
                    // compareAndSet keeps the earliest timestamp when several non-silent events
                    // arrive in a row.
                    backgroundedAt.compareAndSet(0, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }

    private companion object {
        const val DEFAULT_RECOVERY_TIMEOUT_MS: Long = 30000
        const val FOREGROUND_TIMEOUT_MS: Long = 5000
        const val CONFIRM_DISPLAY_TIMEOUT_MS: Long = 5000

        const val DEFAULT_LAUNCH_FLAGS: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
    }
}
