package core.writer.activity.proxy

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import core.base.arch.activity.BaseActivity
import unnamed.ChainEventManager
import unnamed.LifeBridge
import unnamed.ProxyUtils
import unnamed.ProxyView

class ProxyActivity : BaseActivity(), ProxyView {

    override fun onCreateEventManager(savedInstanceState: Bundle?): ChainEventManager {
        return ProxyUtils.onCreateProxyEventManager(this)
    }

    companion object {
        fun createIntent(component1: Class<out LifeBridge>, component2: Class<out LifeBridge>? = null): Intent {
            return Intent(CoreApp.instance, ProxyActivity::class.java)
                .also {
                    ProxyUtils.attachComponent(it, component1)
                    if (component2 != null) {
                        // The secondary component goes under its own extra key. Nothing is added
                        // when component2 is null, so only component1 is attached.
                        ProxyUtils.putComponentExtra(it, component2, "opt_activity_helper_component_secondary")
                    }
                }
        }
    }
}
