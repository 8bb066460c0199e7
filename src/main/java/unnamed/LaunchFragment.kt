/*
 * A fragment that runs its subclass's launch step once it starts, unless auto-launch has been
 * turned off. That flag is kept in the saved bundle, so it survives recreation. launchOnce checks
 * for an active host activity and for recreation, then calls onBeforeLaunch and launch. Each
 * failure goes to notifyFailure with a reason code, and by default that finishes the activity.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

abstract class LaunchFragment : BaseFragment() {
    private var launched = false
    private var autoLaunch: Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        bundle?.let { autoLaunch = it.getBoolean(EXTRA_AUTO_LAUNCH, true) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_AUTO_LAUNCH, autoLaunch)
    }

    override fun onStart() {
        super.onStart()
        if (autoLaunch) launchOnce()
    }

    abstract fun launch(parent: FragmentActivity): Boolean

    open fun onBeforeLaunch(parent: FragmentActivity) = Unit

    open fun notifyFailure(code: String, error: Throwable? = null) {
        activity?.finish()
    }

    fun launchOnce() {
        if (launched) return
        // Set before any check runs, so a failed attempt is not retried on a later onStart.
        launched = true
        val parent = hostActivity()

        if (parent == null || !isActive(parent)) return notifyFailure("no_activity")
        if (isRecreated()) return notifyFailure("re_created")

        onBeforeLaunch(parent)

        val success = try {
            launch(parent)
        } catch (err: Exception) {
            return notifyFailure("err_launching", err)
        }
        if (!success) notifyFailure("false_launch")
    }

    fun setAutoLaunch(enabled: Boolean) {
        autoLaunch = enabled
    }

    companion object {
        private const val EXTRA_AUTO_LAUNCH = "auto_launch_on_post"
    }
}
