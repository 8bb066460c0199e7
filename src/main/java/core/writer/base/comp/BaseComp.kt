/*
 * Forms the base for screen components hosted by an activity or a fragment, linking lifecycle
 * callbacks to view binding and activity access. When the owner attaches, an Activity owner is
 * handed to the view binder, and when a fragment's view lifecycle starts, that fragment's root
 * view is attached. Each resume fires onAttachReady while attached and onFirstStart just once.
 * Destruction of either the owner or the view lifecycle triggers cleanup unless auto cleanup is
 * off. Navigation and most view lookups go through requireBaseActivity, so the host must be a
 * BaseActivity.
 */
package core.writer.base.comp

import host.ComponentHost
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import core.mate.arch.base.CompatComponent
import activity.BaseActivity
import core.writer.base.ext.LifecycleEventPoster
import activity.ActivityDelegate
import activity.ActivityLauncher
import property.ViewPropertyOwner
import binding.ViewBinder
import binding.ViewProperty
import binding.ViewPropertyEvent

open class BaseComp : CompatComponent(), ComponentHost, ViewBinder, ViewPropertyOwner, ActivityLauncher {
    private var initialized = false
    private var attachToActivity = true
    private var autoCleanup = true
    override var viewProperties: MutableList<ViewProperty<*>>? = null

    override fun getExtras(): MutableMap<String, Any> {
        // Extras live on the owner, and an owner that is not a ComponentHost makes checkNotNull
        // throw IllegalStateException.
        return checkNotNull(owner as? ComponentHost).getExtras()
    }

    override fun onPropertyEvent(event: ViewPropertyEvent) {
        super<ViewBinder>.onPropertyEvent(event)
    }
    
    override fun onResume() {
        super.onResume()

        // Runs on every resume while attached, not only the first one.
        if (isAttached) {
            onAttachReady()
        }

        // initialized is never reset, so onFirstStart runs once per component instance.
        if (!initialized) {
            initialized = true
            onFirstStart()
        }
    }

    override fun getEventPoster(): LifecycleEventPoster {
        return super<ComponentHost>.getEventPoster()
    }

    override fun getHandler(): Handler {
        return super<ComponentHost>.getHandler()
    }

    open fun onFirstStart() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)

        if (event == Lifecycle.Event.ON_DESTROY) {
            cleanupIfNeeded()
        }
    }

    override fun onViewLifecycleDestroyed() {
        super.onViewLifecycleDestroyed()
        cleanupIfNeeded()
    }

    protected open val baseActivity: BaseActivity?
        get() = hostActivity as? BaseActivity

    protected open fun requireBaseActivity(): BaseActivity {
        return requireActivity() as BaseActivity
    }

    override fun onAttachReady() {
    }

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)
        // A fragment that has no view yet attaches nothing here.
        fragment?.view?.also(::attachView)
    }

    override fun <T : View> bindView(id: Int, callback: (T) -> Unit): ViewProperty<T> {
        return super<ViewBinder>.bindView(id, callback)
    }

    override fun <T : View> bindNow(id: Int, callback: (View) -> Unit): ViewProperty<T> {
        return super<ViewBinder>.bindNow(id, callback)
    }

    override fun <T : View> bindDelayed(id: Int, delay: Long, callback: View.() -> Unit): ViewProperty<T> {
        return super<ViewBinder>.bindDelayed(id, delay, callback)
    }

    override fun attachActivity(activity: Activity) {
        super<ViewBinder>.attachActivity(activity)
    }

    open fun shouldAttachActivity(): Boolean {
        return attachToActivity
    }

    override fun onOwnerAttached() {
        super.onOwnerAttached()

        val owner: LifecycleOwner? = owner

        // Owners that are not an Activity skip this step, and fragment views are attached in
        // onViewLifecycleCreated instead.
        if (shouldAttachActivity() && owner is Activity) {
            attachActivity(owner as Activity)
        }
    }

    override fun attachView(view: View) {
        super<ViewBinder>.attachView(view)
    }

    override fun cleanup() {
        super<ViewBinder>.cleanup()
    }

    fun <T : View> findView(id: Int): T? {
        val fragment = fragment
        if (fragment != null) {
            // With a fragment present, lookup never falls back to the activity, so a fragment
            // whose view is gone yields null.
            return fragment.view?.findViewById(id)
        }
        // Without a fragment the host must be a BaseActivity, or the cast in requireBaseActivity
        // throws.
        return requireBaseActivity().findViewById(id)
    }

    fun getActivityDelegate(): ActivityDelegate {
        return requireBaseActivity().getActivityDelegate()
    }

    override fun startActivity(intent: Intent) {
        requireBaseActivity().startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        requireBaseActivity().startActivityForResult(intent, requestCode)
    }

    override fun intentFor(clz: Class<*>): Intent {
        return Intent(findActivity(), clz)
    }
    
    protected val isAttached: Boolean
        get() {
            return fragment != null || state.isSaved
        }

    protected open fun isAutoCleanup(): Boolean {
        return autoCleanup
    }

    protected open fun cleanupIfNeeded() {
        // Both ON_DESTROY and view lifecycle destruction come here, so cleanup can run once for
        // each event, and an override of isAutoCleanup returning false leaves cleanup to the
        // subclass.
        if (isAutoCleanup()) {
            cleanup()
        }
    }
}
