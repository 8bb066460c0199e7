/*
 * Measures the soft keyboard through a helper, turns each measurement into a status, remembers the
 * last keyboard size per orientation in preferences and posts status events. onFirstStart calls
 * scheduleUpdate, which attaches the size tracker to the helper and starts it, retrying through
 * the handler until start succeeds. The tracker stores each size change and pushes it through a
 * 500 ms debouncer, whose callback runs updateStatus. Two status objects alternate between
 * lastStatus and pendingStatus, so each measurement reuses the older one.
 */
package core.writer.activity.common.keyboard

import a8.KeyboardStatus
import a8.KeyboardStatusEvent
import a8.KeyboardStatusProvider
import ab.DeviceUtils
import android.content.res.Configuration
import android.os.Parcelable
import android.os.SystemClock
import core.writer.base.comp.BaseComp
import e7.Debouncer
import e7.KeyboardDefaults
import eb.LockPrefs
import nd.KeyboardLimits
import wc.KeyboardHelper
import z6.KeyboardAware
import z6.KeyboardHost

open class KeyboardComp : BaseComp(), KeyboardAware, KeyboardStatusProvider {

    /**
     * These lazies use no locking, so they must only be touched from a single thread.
     */
    private val helper: KeyboardHelper by lazy(LazyThreadSafetyMode.NONE) {
        KeyboardHelper(requireBaseActivity())
    }
    private val sizeTracker: KeyboardSizeTracker by lazy(LazyThreadSafetyMode.NONE) {
        KeyboardSizeTracker()
    }
    private val updateRunnable: Runnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable { scheduleUpdate() }
    }

    var lastStatus: KeyboardStatus? = null
        private set
    private var pendingStatus: KeyboardStatus? = null
    /**
     * Passed to the host's keyboard state on restore; it is null unless a subclass overrides it.
     */
    open val timestamp: Long? = null
    private val statusMapper = KeyboardStatus()

    /**
     * Subclasses return false to stop event posting, while sizes are still stored in preferences.
     */
    open fun isUpdateEnabled(): Boolean = true

    /**
     * Rejects a height above the allowed maximum and a status equal to the last one, so repeated
     * identical measurements post nothing.
     */
    private fun isValidStatus(status: KeyboardStatus): Boolean {
        if (status.height > status.maxHeight) {
            return false
        }
        if (lastStatus == status) {
            return false
        }
        return true
    }

    private fun updateStatus(width: Int, height: Int) {
        if (findActivity()?.isFinishing == true) {
            return
        }
        val orientation = findContext()?.resources?.configuration?.orientation ?: return
        // Reuses the spare object, creating it only on the first call, and resets it before every
        // field is filled.
        val status = (pendingStatus ?: KeyboardStatus().also { pendingStatus = it }).apply {
            reset()
            setTimestamp(SystemClock.elapsedRealtime())
            setKeyboardVisible(findActivity()?.run { DeviceUtils.isTablet(this) } == true)
            setMinHeight(KeyboardLimits.getMinHeight())
            setMaxHeight(KeyboardLimits.getMaxHeight())
            setOrientation(orientation)
            setWidth(width)
            setHeight(height)
            setFallbackHeight(
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE ->
                        KeyboardDefaults.getLandscapeHeight()
                    else ->
                        KeyboardDefaults.getPortraitHeight()
                }
            )
        }
        if (!isValidStatus(status)) {
            return
        }
        // Swap the two status objects so the older one is reused for the next measurement.
        pendingStatus = lastStatus
        lastStatus = status
        // Sizes are stored only while the keyboard is shown, keyed by orientation, and any other
        // orientation value stores nothing.
        if (status.isKeyboardShown && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LockPrefs.instance.setLandscapeSize(status.size)
        } else if (status.isKeyboardShown && orientation == Configuration.ORIENTATION_PORTRAIT) {
            LockPrefs.instance.setPortraitSize(status.size)
        }
        if (isUpdateEnabled()) {
            state.get(KeyboardStatusEvent::class.java).post(
                statusMapper.snapshot(status)
            )
        }
    }

    private fun scheduleUpdate() {
        if (!isRegistered() || isActivityFinishing) {
            return
        }
        helper.listener = sizeTracker
        if (!helper.start()) {
            // Retries after 1 ms while the helper fails to start, and the loop stops once the
            // component is unregistered or the activity is finishing.
            handler.postDelayed(updateRunnable, 1L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending debounced update so that updateStatus does not run after
        // destruction.
        sizeTracker.getDebouncer().cancel()
        helper.listener = null
        helper.stop()
    }

    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        helper.apply {
            listener = sizeTracker
            start()
        }
        val timestamp = timestamp
        when (val activity = findActivity()) {
            is KeyboardHost -> {
                activity.keyboardState.restore(this, timestamp)
            }
        }
    }

    override fun isKeyboardShown(): Boolean = lastStatus?.isKeyboardShown ?: false

    override fun getStatus(): KeyboardStatus? = lastStatus?.let { statusMapper.snapshot(it) }

    /**
     * Multi-window is treated as landscape. A missing or non-positive stored size falls back to
     * half the default, so a default landscape height of 600 gives 300.
     */
    override fun getKeyboardHeight(orientation: Int?): Int {
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE
                || findActivity()?.run { DeviceUtils.isMultiWindow(this) } == true
        return if (landscape) {
            LockPrefs.instance.getLandscapeSize()?.takeIf { it > 0 }
                ?: (KeyboardDefaults.getLandscapeHeight() * 0.5f).toInt()
        } else {
            LockPrefs.instance.getPortraitSize()?.takeIf { it > 0 }
                ?: (KeyboardDefaults.getPortraitHeight() * 0.5f).toInt()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Clearing lastStatus lets the next measurement pass the duplicate check even if it
        // matches the old status.
        sizeTracker.getDebouncer().restart(500L)
        lastStatus = null
    }

    override fun onFirstStart() {
        super.onFirstStart()
        scheduleUpdate()
    }

    private inner class KeyboardSizeTracker : KeyboardHelper.Listener {

        private val size = intArrayOf(0, 0)
        private val debouncer = Debouncer<Unit>(500L) { _, _ ->
            updateStatus(size[0], size[1])
        }.apply {
            setEnabled(false)
        }

        override fun onKeyboardSizeChanged(width: Int, height: Int) {
            size[0] = width
            size[1] = height
            debouncer.trigger(Unit)
        }

        fun getDebouncer(): Debouncer<Unit> = debouncer
    }
}
