package core.writer.activity.proxy

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import unnamed.ActionContext
import unnamed.ActivityHelperResolver
import unnamed.FragmentLifecycleDelegate

/**
 * Hosts the one or two components that its intent names, as its event manager's components.
 */
class ProxyActivity : BaseActivity() {

    override fun onCreateEventManager(savedInstanceState: Bundle?): ActionContext? {
        // Without a component in its intent the activity finishes.
        return ActivityHelperResolver.INSTANCE.resolveFromActivity(this, true)
    }

    companion object {
        fun createIntent(component1: Class<out FragmentLifecycleDelegate>, component2: Class<out FragmentLifecycleDelegate>? = null): Intent {
            return Intent(CoreApp.instance, ProxyActivity::class.java)
                .also {
                    ActivityHelperResolver.INSTANCE.putComponentClass(it, component1, "opt_activity_helper_component")
                    if (component2 != null) {
                        // The secondary component goes under its own extra key. Nothing is added
                        // when component2 is null, so only component1 is attached.
                        ActivityHelperResolver.INSTANCE.putComponentClass(it, component2, "opt_activity_helper_component_secondary")
                    }
                }
        }
    }
}
