/*
 * Switches the app-wide AppCompat night mode now or after a delay on the main-thread handler; the
 * delegate is lateinit, so reading it before attachDelegate throws.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

abstract class NightModeController protected constructor() {
    lateinit var delegate: NightModeDelegate

    fun updateNightMode(mode: Int, delay: Long = 0L): Boolean {
        if (AppCompatDelegate.getDefaultNightMode() == mode) {
            return false
        }

        if (delay <= 0L) {
            AppCompatDelegate.setDefaultNightMode(mode)
            return true
        }

        // Returns true before the mode is applied; the posted call checks again and skips if the
        // mode was set meanwhile.
        MainThread.handler().postDelayed({
            updateNightMode(mode)
        }, delay)
        return true
    }

    open fun attachDelegate(d: NightModeDelegate) {
        this.delegate = d
    }

    abstract fun isModeSupported(mode: Int): Boolean
}
