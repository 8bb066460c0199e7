/*
 * Gates access behind a fingerprint, a gesture, or both, drives a LockView, and reports success
 * through onVerified. create() reads LockPrefs to pick the mode and returns null when no lock
 * applies. After bindLifecycle, the sensor listens only between ON_RESUME and ON_PAUSE. Every
 * success path ends in notifyVerified, which runs the callback and then release() tears down the
 * observer, sensor and view. A forgotten gesture is removed once 24 hours of elapsed realtime have
 * passed since the timestamp stored in LockPrefs.
 */
package core.writer.util.fingerprint

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.AppContexts
import auth.FingerprintCompat
import core.writer.R
import core.writer.widget.LockView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.LockPrefs
import ui.ToastUtils
import ui.ViewUtils

/**
 * The helper needs a sensor, a non-empty gesture, or both; otherwise attachView throws.
 */
class UnlockHelper(
    @JvmField val sensor: FingerprintSensor? = null,
    @JvmField val gesture: String? = null,
) : FingerprintCompat.AuthCallback(), LifecycleEventObserver {

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var lockView: LockView? = null

    @JvmField
    var onVerified: (() -> Unit)? = null

    @JvmField
    var onCanceled: (() -> Unit)? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            sensor?.startListening()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            sensor?.stopListening()
        }
    }

    fun getSensor(): FingerprintSensor? {
        return sensor
    }

    /**
     * Creates and configures the view once; later calls return the same view until release()
     * clears it.
     */
    fun getLockView(context: Context): LockView {
        if (lockView == null) {
            lockView = LockView(context)
            attachView(lockView!!)
        }
        return lockView!!
    }

    /**
     * The callback runs before release(), so it still sees lockView and lifecycleOwner set.
     */
    fun notifyVerified() {
        this.onVerified?.invoke()
        release()
    }

    override fun onAuthenticationSucceeded(result: FingerprintCompat.AuthResult) {
        super.onAuthenticationSucceeded(result)
        notifyVerified()
    }

    /**
     * The sensor is stopped and onCanceled runs for every error, but a toast appears only for
     * codes other than 5.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        sensor?.stopListening()
        if (errorCode != 5) {
            ToastUtils.showText(AppContexts.app(), errString)
        }
        this.onCanceled?.invoke()
        lifecycleOwner?.let { owner ->
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Listen again after a short delay if still resumed
                owner.lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine on destroy; the state is checked again
                    // because the owner may have paused during the delay, and isListening() avoids
                    // a second start if ON_RESUME already restarted the sensor.
                    delay(1000)
                    if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        sensor?.let {
                            if (!it.isListening()) {
                                it.startListening()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAuthenticationHelp(errorCode: Int, helpString: CharSequence) {
        super.onAuthenticationHelp(errorCode, helpString)
        ToastUtils.showText(AppContexts.app(), helpString)
    }

    /**
     * A single non-matching scan shows a toast and marks the view, without calling onCanceled.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        ToastUtils.showRes(AppContexts.app(), R.string.failed_to_verify_try_again)
        lockView?.showFailure()
    }

    /**
     * Removes the lifecycle observer first so no later ON_RESUME can restart the released sensor.
     */
    private fun release() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        sensor?.release()
        lockView?.clear()
        lockView?.let { ViewUtils.detach(it) }
        lockView = null
    }

    fun attachView(view: LockView) {
        lockView = view
        // With both locks, either unlock reaches notifyVerified; with fingerprint only, success
        // arrives through onAuthenticationSucceeded.
        if (sensor != null && !gesture.isNullOrEmpty()) {
            lockView!!.showFingerprintAndGesture(gesture).setOnUnlocked {
                notifyVerified()
            }
        } else if (sensor != null) {
            lockView!!.showFingerprint()
        } else if (!gesture.isNullOrEmpty()) {
            val onGestureLifecycle = lockView!!.showGesture(gesture)
            onGestureLifecycle.setOnVerified {
                // A correct gesture clears any pending forget request but keeps the stored
                // gesture.
                removeGesture(showToast = false)
            }
            // The countdown starts from the stored forget time, and when it expires the gesture is
            // wiped.
            onGestureLifecycle.startCountDown(getLockDeadline()) {
                removeGesture(true)
            }
            onGestureLifecycle.setOnForget {
                onForgetClicked()
            }
        } else {
            throw Exception("No finger print lock nor gesture lock")
        }
    }

    private fun onForgetClicked() {
        val untilTs = LockPrefs.get().forgetRequestedAt()
        val current = SystemClock.elapsedRealtime()
        // Example: requested at 1,000,000 ms, now 50,000,000 ms, so 1,000,000 + 86,400,000 −
        // 50,000,000 = 37,400,000 > 0, and the user must keep waiting. A value of 0 or less means
        // no request is pending.
        if (untilTs > 0 && untilTs + 1000 * 60 * 60 * 24 - current > 0) {
            ToastUtils.showRes(AppContexts.app(), R.string.pls_await_count_down)
        } else {
            val toast = AppContexts.app().formatString(R.string.tip_forget_gesture, 24L)
            ToastUtils.showText(AppContexts.app(), toast)
            LockPrefs.get().setForgetRequestedAt(current)
            (lockView?.strategy as? LockView.GestureStrategy)?.let { onLifecycle ->
                onLifecycle.startCountDown(current) {
                    removeGesture(true)
                }
            }
        }
    }

    fun getLockDeadline(): Long {
        var lockedUntil = LockPrefs.get().forgetRequestedAt()
        // elapsedRealtime restarts from zero at boot, so a value saved before a reboot can be
        // later than the current clock.
        if (lockedUntil > 0) {
            val current = SystemClock.elapsedRealtime()
            if (lockedUntil > current) {
                // A stored time later than now is reset to now
                lockedUntil = current
                LockPrefs.get().setForgetRequestedAt(lockedUntil)
            }
        }
        return lockedUntil
    }

    /**
     * Passing true wipes the gesture for good, while false only ends a pending forget request;
     * both paths unlock.
     */
    fun removeGesture(showToast: Boolean) {
        if (LockPrefs.get().forgetRequestedAt() > 0) {
            LockPrefs.get().setForgetRequestedAt(-1L)
        }
        if (showToast) {
            LockPrefs.get().setGesture("")
            ToastUtils.showRes(AppContexts.app(), R.string.gesture_removed)
        }
        notifyVerified()
    }

    fun setOnVerified(callback: () -> Unit) {
        this.onVerified = callback
    }

    /**
     * This must be called for sensor callbacks to arrive; because lifecycle events are replayed,
     * binding a resumed owner starts listening at once.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        sensor?.bindCallback(this)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner!!.lifecycle.addObserver(this)
    }

    companion object {
        fun create(): UnlockHelper? {
            val prefs = LockPrefs.get()
            val lockGestureEnabled = prefs.fingerprintEnabled()
            val lockGesture = prefs.gesture()
            // When the fingerprint pref is off and a gesture exists, an expired forget request
            // wipes the gesture. Example: stored 5,000,000 ms, now 91,400,000 ms, 5,000,000 +
            // 86,400,000 ≤ 91,400,000, so the gesture is removed and null is returned.
            if (!lockGestureEnabled && lockGesture.length > 0) {
                val lockedUntil = LockPrefs.get().forgetRequestedAt()
                if (lockedUntil > 0) {
                    val current = SystemClock.elapsedRealtime()
                    if (lockedUntil + 1000 * 60 * 60 * 24 <= current) {
                        LockPrefs.get().setGesture("")
                        LockPrefs.get().setForgetRequestedAt(-1L)
                        ToastUtils.showRes(AppContexts.app(), R.string.gesture_removed)
                        return null
                    }
                }
            }
            val sensor = if (lockGestureEnabled) FingerprintSensor.create() else null
            // No lock exists when the fingerprint pref yields no sensor and the gesture is empty;
            // an empty gesture passed to the constructor is treated as absent by attachView.
            if (sensor == null && lockGesture.isEmpty()) return null
            return UnlockHelper(sensor, lockGesture)
        }
    }
}
