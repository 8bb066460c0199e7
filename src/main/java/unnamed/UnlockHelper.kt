package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import core.writer.widget.lock.LockView
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * At least one of authenticator and a non-empty lockKey is required. attachLockView throws when
 * both are missing.
 */
class UnlockHelper(
    val authenticator: BiometricAuthenticator? = null,
    private val lockKey: String? = null
) : StatusCallback, LifecycleListener {

    private var lockView: LockView? = null
    private var onUnlocked: (() -> Unit)? = null
    private var onFinished: (() -> Unit)? = null
    private var lifecycleOwner: LifecycleProvider? = null

    companion object {
        /**
         * Returns null when neither lock is configured, or when an expired forget request has just
         * cleared the gesture.
         */
        fun create2(
            activity: FragmentActivity
        ): UnlockHelper? {

            val fingerprintEnabled = LockPrefs.get().isFingerprintEnabled()
            val gesturePattern = LockPrefs.get().getGesturePattern()
            if (!fingerprintEnabled && !gesturePattern.isNullOrEmpty()) {
                // A forgotten gesture lock is cleared once 24 hours have passed since the request
                val forgetTime = LockPrefs.get().getForgetRequestTime()
                // 86400000 ms is 24 h on the since-boot clock. A stored time of -1 or 0 means no
                // request is pending.
                if (forgetTime > 0 && forgetTime + 86400000 <= SystemClock.elapsedRealtime()) {
                    LockPrefs.get().setGesturePattern("")
                    LockPrefs.get().setForgetRequestTime(-1L)
                    Analytics2.showToast(LocaleResourceCache.getCurrentResources(), StringIds.gestureLockCleared)
                    return null
                }
            }

            val authenticator = if (!fingerprintEnabled) {
                null
            } else {
                // createVerifier may return null. The gesture lock alone then decides whether a
                // helper is made.
                Authenticators.getDefault().createVerifier(
                    activity,
                    BiometricParams(
                        LocaleResourceCache.getCurrentResources()
                            .getString(StringIds.fingerprintTitle),
                        LocaleResourceCache.getCurrentResources().getString(StringIds.fingerprintSubtitle),
                    )
                )
            }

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
     * Clears the authenticator and the lock view and removes the view from its parent. No lock is
     * shown until a view is attached again.
     */
    private fun releaseResources() {
        lifecycleOwner?.lifecycle?.updateObserver(this)
        lifecycleOwner = null
        authenticator?.clear()
        lockView?.clear()
        lockView?.removeFromParent()
        lockView = null
    }

    private fun onForgetClicked() {
        val forgetTime = LockPrefs.get().getForgetRequestTime()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A previous request is still pending while less than 24 hours have passed
        if (forgetTime > 0 && forgetTime + 86400000 - elapsedRealtime > 0) {
            Analytics2.showToast(LocaleResourceCache.getCurrentResources(), StringIds.forgetAlreadyRequested)
            return
        }
        val s = LocaleResourceCache.getCurrentResources().format(StringIds.forgetWaitHours, 24L)
        Analytics2.showToast(LocaleResourceCache.getCurrentResources(), s)

        // The request time is saved before the countdown starts from it. When the countdown ends,
        // the gesture is cleared and the unlock completes.
        LockPrefs.get().setForgetRequestTime(elapsedRealtime)
        (lockView?.strategy as? CountdownStrategy)?.startCountdown(elapsedRealtime) {
            completeUnlock(true)
        }
    }

    private fun notifyVerified() {
        // The callback runs before resources are released, so it still sees the lock view
        // attached.
        onFinished?.invoke()
        releaseResources()
    }

    private fun completeUnlock(clearGesture: Boolean = false) {
        // Any pending forget request is dropped on unlock, so it cannot clear the gesture later.
        if (LockPrefs.get().getForgetRequestTime() > 0L) {
            LockPrefs.get().setForgetRequestTime(-1L)
        }

        if (clearGesture) {
            LockPrefs.get().setGesturePattern("")
            Analytics2.showToast(LocaleResourceCache.getCurrentResources(), StringIds.gestureLockCleared)
        }

        notifyVerified()
    }

    override fun onCancel() {
        authenticator?.stop()
    }

    override fun onError(errorCode: Int, message: CharSequence) {
        authenticator?.stop();

        // Error code 5 gets no toast. Every other code shows its message.
        if (errorCode != 5) {
            Analytics2.showToast(LocaleResourceCache.getCurrentResources(), message)
        }

        onUnlocked?.invoke()

        val owner = lifecycleOwner ?: return
        val state = owner.lifecycle?.currentState
        if (state == Lifecycle.State.RESUMED) {
            // Retries after one second, but only if the owner is resumed both now and after the
            // delay, and the authenticator is not already running.
            owner.getLifecycleScope().launch {
                delay(1000.toDuration(DurationUnit.MILLISECONDS))
                val current = authenticator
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
        Analytics2.showToast(LocaleResourceCache.getCurrentResources(), message)
    }

    override fun onDone() {
        Analytics2.showToast(LocaleResourceCache.getCurrentResources(), StringIds.authFailed)
        lockView?.stopStrategy()
    }

    override fun onEvent(source: LifecycleProvider, event: Lifecycle.Event) {
        // The authenticator runs only between resume and pause of the bound owner.
        if (event == Lifecycle.Event.ON_RESUME) {
            authenticator?.start()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            authenticator?.stop()
        }
    }

    fun setOnFinished(onFinished: (() -> Unit)?) {
        this.onFinished = onFinished
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleProvider) {
        authenticator?.bindTo(this)
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.updateObserver(this)
    }

    fun getOrCreateLockView(context: Context) = lockView ?: LockView(context).also { lockView ->
        this.lockView = lockView
        attachLockView(lockView)
    }

    /**
     * With both locks, the text strategy is used. With fingerprint only, forgetGesture is called.
     * With the gesture only, a countdown strategy is used. With neither, it throws.
     */
    fun attachLockView(lockView: LockView) {
        this.lockView = lockView
        if (authenticator != null && !lockKey.isNullOrEmpty()) {
            lockView.attachTextStrategy(lockKey)
                .onSuccess(::notifyVerified)
        } else if (authenticator != null) {
            lockView.forgetGesture();
        } else if (!lockKey.isNullOrEmpty()) {
            lockView.attachNamedStrategy(lockKey)
                .also { countdownStrategy ->
                    countdownStrategy
                        .onSuccess { completeUnlock() }
                    countdownStrategy
                        .startCountdown(getRemainingLockoutMillis()) {
                            completeUnlock(true)
                        }
                    countdownStrategy.onForget(::onForgetClicked)
                }
        } else {
            throw Exception("No finger print lock nor gesture lock")
        }
    }

    /**
     * Returns the stored request time, not a remaining duration. A time ahead of the clock is
     * saved as now, e.g. stored 500000 with clock 2000 gives 2000 and restarts the 24 h window.
     */
    fun getRemainingLockoutMillis(): Long {
        val forgetTime = LockPrefs.get().getForgetRequestTime()
        if (forgetTime > 0) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The stored time lies ahead of the clock, e.g. after a reboot
            if (forgetTime > elapsedRealtime) {
                LockPrefs.get().setForgetRequestTime(elapsedRealtime)
                return elapsedRealtime
            }
        }
        return forgetTime
    }
}
