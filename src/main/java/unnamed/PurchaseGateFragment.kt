package unnamed

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.LiveData

class PurchaseGateFragment : BaseFragment3(), Navigator {
    override val state: LiveData<AdState> = LiveDataHolder()

    private val throttle = TimeoutValue.of()

    override fun isBusy(): Boolean {
        // Lookup order: live state, then state saved in arguments, then the config store.
        state.value?.let { return it.isBusy }

        val saved = arguments?.readState(stateKey, FeatureStateData::class.java)
        saved?.cache?.let {
            // Saved state is pushed into the live state, so the next call takes the first branch.
            emitIfChanged(state, it)
            return it.isBusy
        }

        return MmkvConfigStore.returnValue().doNothing.constValue.isBusy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.readState(stateKey, FeatureStateData::class.java)?.cache?.let {
            emitIfChanged(state, it)
        }
        // Every change to storeName re-emits the stored constValue, overriding any restored state.
        MmkvConfigStore.returnValue().doNothing.storeName.observe(this) {
            emitIfChanged(state, MmkvConfigStore.returnValue().doNothing.constValue)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Nothing is saved while the state holds no value.
        val n = state.value ?: return

        bundle.putParcelable(stateKey, FeatureStateData(n))
    }

    override fun canNavigateTo(feature: ActionMode): Boolean {
        // Returns false when access is already granted. Otherwise the paywall is requested and
        // true is returned.
        if (hasAccess(false)) {
            return false
        }
        navigateTo(feature)
        return true
    }

    fun isPro(): Boolean {
        return MmkvConfigStore.returnValue().doNothing.constValue == AdState.PRO
    }

    fun hasAccess(requirePro: Boolean): Boolean {
        return if (requirePro) { isPro() } else { isBusy() }
    }

    override fun navigateTo(feature: ActionMode, onGranted: (() -> Unit)?) {
        showPaywall(feature, false, onGranted)
    }

    fun showPaywall(feature: ActionMode, requirePro: Boolean, onGranted: (() -> Unit)?) {
        if (hasAccess(requirePro)) {
            if (onGranted != null) {
                onGranted.invoke()
            }
        } else {
            // The dialog is shown at most once per throttle interval.
            val timeout = getThrottle()
            val now = SystemClock.elapsedRealtime()
            // The time is updated before the dialog is built, so repeated calls within the
            // interval are dropped. For example, with a 1000 ms interval, a call 400 ms after the
            // last shown dialog does nothing.
            if (now - timeout.lastTime >= timeout.interval) {
                timeout.update(now)
                // Mode 1 requests pro, 0 the non-pro check.
                FeatureDialogFragment.create(feature, if (requirePro) 1 else 0)
                    .setListener(
                        object : FeatureDialogFragment.Listener {
                            override fun onFailed() {
                                // Access is re-checked, and only in non-pro mode, so a failed
                                // purchase still grants when access was obtained another way.
                                if (!requirePro && hasAccess(false)) { onGranted?.invoke() }
                            }

                            override fun onPurchased() {
                                if (hasAccess(requirePro)) {
                                    onGranted?.invoke()
                                }
                            }
                        }
                    )
                    .show(activity)
            }
        }
    }

    fun getThrottle(): TimeoutValue {
        return throttle.value
    }

    companion object {
        /**
         * The same key is used for reading arguments, restoring state and saving state.
         */
        @JvmField
        val stateKey = bytesToString(byteArrayOf(102, 101, 97, 116, 117, 114, 101, 95, 115, 116, 97, 116, 101))
    }
}
