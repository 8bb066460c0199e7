package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.kit.CoreApp

class BindingFragment : BaseFragment3(), CardBinder {
    private lateinit var binding: TextViewBinding

    companion object {
        fun isFeatureEnabled(): Boolean = AppState.isNavigationBlocked()
    }

    override val isEnabled: Boolean
        get() = true

    override fun createRootView(host: ViewGroup): View {
        val hostActivity = getHostContext()
        val baseContext = host.context
        val activity = hostActivity as? Activity
        // Prefers the activity's own inflater and falls back to a context-based one, ending at the
        // application instance when no context is available.
        val factory = activity?.layoutInflater ?: LayoutInflater.from(hostActivity ?: baseContext ?: CoreApp.getInstance())
        // Not attached to host here; host only supplies layout params and the caller receives the
        // root.
        binding = TextViewBinding.inflate(factory, host, false)
        return binding.root
    }
}
