/*
 * Base for components that launch another activity for a result from inside a host activity. On a
 * fresh start, restoreState needs a launch intent extra and canLaunch returning true. It then
 * registers with the router and as result owner, schedules a fade-in screen and starts the intent.
 * onActivityResult routes the outcome to onLaunchResult or onLaunchFailed.
 */
package core.writer.activity.proxy

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.animation.AnimationUtils
import core.writer.R
import core.writer.base.comp.ViewComp
import kc.Logger
import mc.Extras
import qb.LaunchBinding
import z6.ActivityResultHandler
import z6.Launchable
import z6.LaunchManager

abstract class AbsLaunchProxy : ViewComp(), Launchable, ActivityResultHandler {

    override val initialized = true

    companion object {
        private const val LAUNCH_INTENT = "launch_intent"

        // Request code of the proxied activity launch.
        private const val REQUEST_CODE = 1

        @JvmStatic
        fun putLaunchIntent(intent: Intent, launch: Intent) {
            intent.putExtra(LAUNCH_INTENT, launch)
        }

        private fun animateIn(proxy: AbsLaunchProxy) {
            // The host may be gone or finishing by the time the delayed post runs, and then
            // nothing is inflated.
            val activity = proxy.findActivity() ?: return
            if (activity.isFinishing) {
                return
            }

            val binding = LaunchBinding.inflate(activity.layoutInflater)
            activity.setContentView(binding.root)

            val animation = AnimationUtils.loadAnimation(activity, R.anim.core_fade_in)
            binding.root.startAnimation(animation)
        }
    }

    fun scheduleAnimateIn() {
        requireView().postDelayed({ animateIn(this) }, 200L)
    }

    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)

        val activity = baseActivity
        val launchIntent = activity?.intent?.let { Extras.get(it, LAUNCH_INTENT, Intent::class.java) }
        // A non-null savedState means the host was recreated, so the launch is not repeated and
        // the host finishes instead. It also finishes when there is no launch intent or when
        // canLaunch is false.
        if (savedState != null || launchIntent == null || !canLaunch()) {
            activity?.finish()
            return
        }

        LaunchManager.launch(activity!!.router, this)
        activity.registered.setOwner(this)
        scheduleAnimateIn()

        // A launch that throws, for example when no activity matches the intent, is logged and
        // goes to onLaunchFailed.
        try {
            activity.startActivityForResult(launchIntent, REQUEST_CODE)
        } catch (e: Exception) {
            Logger.error(e, "Failed to start activity for intent $launchIntent")
            onLaunchFailed()
        }
    }

    abstract fun canLaunch(): Boolean
    open fun onLaunchFailed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing result intent is replaced by an empty Intent, so subclasses always receive
            // a non-null value.
            onLaunchResult(data ?: Intent())
        } else {
            // Any other request code or result code, cancel included, counts as a failure, and
            // true is returned either way.
            onLaunchFailed()
        }
        return true
    }

    abstract fun onLaunchResult(intent: Intent)
}
