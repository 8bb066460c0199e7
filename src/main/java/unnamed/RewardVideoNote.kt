/*
 * Card fragment that inflates a single text-view binding and is always enabled. The companion's
 * feature flag mirrors whether navigation is blocked.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.kit.CoreApp

class RewardVideoNote : BaseFragment3(), CardBinder {
    private lateinit var binding: TextViewBinding

    companion object {
        @JvmStatic
        fun isFeatureEnabled(): Boolean = AppState.INSTANCE.isNavigationBlocked()
    }

    override fun isEnabled(): Boolean = true

    override fun createView(host: ViewGroup): View {
        val hostActivity = getActivity()
        val baseContext = host.context
        val activity = hostActivity as? Activity
        // Prefers the activity's inflater, then falls back to the host's context and finally the
        // app instance.
        val factory = activity?.layoutInflater ?: LayoutInflater.from(hostActivity ?: baseContext ?: CoreApp.instance)
        binding = TextViewBinding.inflate(factory, host, false)
        return binding.root
    }
}
