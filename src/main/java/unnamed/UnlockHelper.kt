/*
 * App lock that combines an optional biometric verifier with an optional gesture pattern. create2
 * reads the settings and builds a helper. bindToLifecycle makes it the verifier's listener and
 * starts or stops the verifier on resume and pause. The lock view gets a strategy chosen by which
 * locks exist. Every success path ends in notifyVerified, which runs onFinished and then releases
 * everything. A pending "forgot gesture" request is stored as an elapsedRealtime timestamp, and -1
 * means none.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import core.writer.widget.lock.LockView
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockHelper(
    val authenticator: BiometricVerifier? = null,
    private val lockKey: String? = null
) : TextSink, LifecycleEventObserver {

    private var lockView: LockView? = null
    private var onUnlocked: (() -> Unit)? = null
    private var onFinished: (() -> Unit)? = null
    /**
     * Set by bindToLifecycle; onError needs it to schedule a retry.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Returns null when no lock is configured or when a forgotten gesture has just been
         * cleared.
         */
        fun create2(
            activity: FragmentActivity
        ): UnlockHelper? {

            val fingerprintEnabled = AppConfig.INSTANCE.getAppFingerprintLockEnabled()
            val gesturePattern = AppConfig.INSTANCE.getAppPatternLockPattern()
            if (!fingerprintEnabled && !gesturePattern.isNullOrEmpty()) {
                // A forgotten gesture lock is cleared once 24 hours have passed since the request
                val forgetTime = AppConfig.INSTANCE.getForgetGestureBootTimestamp()
                // A request made at 1,000,000 ms is cleared once the clock reaches 87,400,000 ms,
                // and no lock is shown that time.
                if (forgetTime > 0 && forgetTime + 86400000 <= SystemClock.elapsedRealtime()) {
                    AppConfig.INSTANCE.setAppPatternLockPattern("")
                    AppConfig.INSTANCE.setForgetGestureBootTimestamp(-1L)
                    LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.gestureLockCleared, null, Toast.LENGTH_SHORT)
                    return null
                }
            }

            // With the fingerprint lock on, the verifier uses localized title and subtitle strings
            // and the weak strength flags.
            val authenticator = if (!fingerprintEnabled) {
                null
            } else {
                Providers.INSTANCE.getFileProvider().verifier(
                    activity,
                    BiometricParams(
                        LocaleResourceCache.getCurrentResources()
                            .getString(StringIds.fingerprintTitle),
                        LocaleResourceCache.getCurrentResources().getString(StringIds.fingerprintSubtitle),
                        null, null, null, null,
                    ),
                    AuthStrength.WEAK.getFlags(),
                )
            }

            // The verifier call may return null, and with no gesture either there is nothing to
            // lock with.
            if (authenticator == null && gesturePattern.isNullOrEmpty()) {
                return null
            }

            return UnlockHelper(
                authenticator = authenticator,
                lockKey = gesturePattern
            )
        }
    }

    /**
     * Every step is null-safe, so a second call finds nothing left to release.
     */
    fun releaseResources() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        authenticator?.clear()
        lockView?.clear()
        lockView?.let { ViewUtils2.removeFromParent(it, false) }
        lockView = null
    }

    private fun onForgetClicked() {
        val forgetTime = AppConfig.INSTANCE.getForgetGestureBootTimestamp()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A previous request is still pending while less than 24 hours have passed
        if (forgetTime > 0 && forgetTime + 86400000 - elapsedRealtime > 0) {
            LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.forgetAlreadyRequested, null, Toast.LENGTH_SHORT)
            return
        }
        val s = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.forgetWaitHours, 24L)
        LocaleResourceCache.getCurrentResources().showToast(s, null, Toast.LENGTH_SHORT)

        AppConfig.INSTANCE.setForgetGestureBootTimestamp(elapsedRealtime)
        (lockView?.strategy as? ForgetPatternController)?.scheduleReset(elapsedRealtime) {
            completeUnlock(true)
        }
    }

    private fun notifyVerified() {
        // onFinished runs before the release, while the verifier and lock view still exist.
        onFinished?.invoke()
        releaseResources()
    }

    /**
     * Any unlock clears a pending forget request; clearGesture also wipes the stored pattern.
     */
    private fun completeUnlock(clearGesture: Boolean = false) {
        if (AppConfig.INSTANCE.getForgetGestureBootTimestamp() > 0L) {
            AppConfig.INSTANCE.setForgetGestureBootTimestamp(-1L)
        }

        if (clearGesture) {
            AppConfig.INSTANCE.setAppPatternLockPattern("")
            LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.gestureLockCleared, null, Toast.LENGTH_SHORT)
        }

        notifyVerified()
    }

    override fun onSucceeded() {
        authenticator?.stop()
        notifyVerified()
    }

    /**
     * Stops the verifier, shows the message for any code but 5, and runs onUnlocked. If the owner
     * is resumed, it tries to restart the verifier a second later.
     */
    override fun onError(errorCode: Int, message: CharSequence) {
        authenticator?.stop();

        if (errorCode != 5) {
            LocaleResourceCache.getCurrentResources().showToast(message, null, Toast.LENGTH_SHORT)
        }

        onUnlocked?.invoke()

        val owner = lifecycleOwner ?: return
        val state = owner.lifecycle?.currentState
        if (state == Lifecycle.State.RESUMED) {
            owner.lifecycleScope.launch {
                delay(1000.toDuration(DurationUnit.MILLISECONDS))
                val current = authenticator
                // The state is checked again because the owner may have paused during the delay.
                if (owner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@launch
                }
                if (current?.isRunning() == false) {
                    current.start()
                }
            }
        }
    }

    override fun onHelp(helpCode: Int, message: CharSequence) {
        LocaleResourceCache.getCurrentResources().showToast(message, null, Toast.LENGTH_SHORT)
    }

    /**
     * A failed match stops the lock view's strategy.
     */
    override fun onFailed() {
        LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.authFailed, null, Toast.LENGTH_SHORT)
        lockView?.stopStrategy()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            authenticator?.start()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            authenticator?.stop()
        }
    }

    fun setOnFinished(onFinished: (() -> Unit)?) {
        this.onFinished = onFinished
    }

    /**
     * Adding the observer to an owner that is already resumed replays ON_RESUME, which starts the
     * verifier at once.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        authenticator?.bindTo(this)
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * An existing view is reused, so the strategy is attached only once for each helper.
     */
    fun getOrCreateLockView(context: Context) = lockView ?: LockView(context).also { lockView ->
        this.lockView = lockView
        attachLockView(lockView)
    }

    /**
     * With both locks, the text strategy is used. With fingerprint only, the fingerprint page is used.
     * With the gesture only, a countdown strategy is used. With neither, it throws.
     */
    fun attachLockView(lockView: LockView) {
        this.lockView = lockView
        // The text strategy's completion unlocks. The countdown strategy unlocks on reset, clears
        // the gesture when its timer runs out, and sends clicks to onForgetClicked.
        if (authenticator != null && !lockKey.isNullOrEmpty()) {
            lockView.attachTextStrategy(lockKey)
                ?.setCompletionCallback { notifyVerified() }
        } else if (authenticator != null) {
            lockView.attachAltStrategy()
        } else if (!lockKey.isNullOrEmpty()) {
            lockView.attachNamedStrategy(lockKey)
                ?.also { countdownStrategy ->
                    countdownStrategy
                        .setResetAction { completeUnlock() }
                    countdownStrategy
                        .scheduleReset(getRemainingLockoutMillis()) {
                            completeUnlock(true)
                        }
                    countdownStrategy.setClickAction { onForgetClicked() }
                }
        } else {
            throw Exception("No finger print lock nor gesture lock")
        }
    }

    /**
     * Returns the stored forget timestamp as it is, including -1 when none is set. A stored time
     * of 90,000,000 with the clock at 5,000 is rewritten to 5,000, and 5,000 is returned.
     */
    fun getRemainingLockoutMillis(): Long {
        val forgetTime = AppConfig.INSTANCE.getForgetGestureBootTimestamp()
        if (forgetTime > 0) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The stored time lies ahead of the clock, e.g. after a reboot
            if (forgetTime > elapsedRealtime) {
                AppConfig.INSTANCE.setForgetGestureBootTimestamp(elapsedRealtime)
                return elapsedRealtime
            }
        }
        return forgetTime
    }
}
