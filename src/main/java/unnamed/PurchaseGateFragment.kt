/*
 * Gates features behind an edition check and shows a throttled paywall dialog when access is
 * missing. The edition lives in a LiveData: onCreate restores it from the instance bundle, it is
 * refreshed from the config store whenever the reward rules flow changes, and onSaveInstanceState
 * writes it back. isBusy answers from the live value first, then from savedState, then from the
 * store's default check. showPaywall either runs onGranted at once or opens FeatureDialogFragment
 * at most once per throttle interval, and re-checks access in the dialog callbacks.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.LiveData

class PurchaseGateFragment : BaseFragment3(), Navigator {
    private val editionState: LiveData<EditionMode> = LiveDataHolder()

    override fun getState(): LiveData<EditionMode> = editionState

    private val throttle = TimeoutConfig2.TimeoutFactory.createDeferredDefault(TimeoutConfig2.Companion, 0L, 1, null)

    override fun isBusy(): Boolean {
        editionState.value?.let { return MmkvConfigStore.getReturnValue().isEditionValid(it) }

        // savedState is read only while the LiveData has no value, and the restored edition is
        // passed to emitIfChanged before it is checked.
        val saved = savedState?.let { BundleParcels.getParcelable(it, PurchaseGateFragment.stateKey, FeatureStateData::class.java) }
        saved?.cache?.let {
            LiveDataUtils.emitIfChanged(editionState, it)
            return MmkvConfigStore.getReturnValue().isEditionValid(it)
        }

        return MmkvConfigStore.getReturnValue().isEditionValid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { BundleParcels.getParcelable(it, PurchaseGateFragment.stateKey, FeatureStateData::class.java) }?.cache?.let {
            LiveDataUtils.emitIfChanged(editionState, it)
        }
        // Every change of the edition re-emits the stored one, overriding any restored state.
        MmkvConfigStore.getReturnValue().getRewardRules().getStateFlow().observe(this) {
            LiveDataUtils.emitIfChanged(editionState, MmkvConfigStore.getReturnValue().editionMode)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val n = editionState.value ?: return

        bundle.putParcelable(PurchaseGateFragment.stateKey, FeatureStateData(n))
    }

    /**
     * Returns false when access already holds without pro; otherwise it opens the paywall and
     * returns true.
     */
    override fun canNavigateTo(feature: FeatureKey): Boolean {
        if (hasAccess(false)) {
            return false
        }
        navigateTo(feature, null)
        return true
    }

    fun isPro(): Boolean {
        return MmkvConfigStore.getReturnValue().editionMode == EditionMode.PRO
    }

    fun hasAccess(requirePro: Boolean): Boolean {
        return if (requirePro) { isPro() } else { isBusy() }
    }

    override fun navigateTo(feature: FeatureKey, onGranted: (() -> Unit)?) {
        showPaywall(feature, false, onGranted)
    }

    fun showPaywall(feature: FeatureKey, requirePro: Boolean, onGranted: (() -> Unit)?) {
        if (hasAccess(requirePro)) {
            if (onGranted != null) {
                onGranted.invoke()
            }
        } else {
            // The dialog is shown at most once per throttle interval.
            val timeout = getThrottle()
            val now = SystemClock.elapsedRealtime()
            // Example: with timeoutMillis 1000 and the last dialog shown at 5000 ms, a call at
            // 5600 ms does nothing, while a call at 6000 ms shows the dialog and stores 6000.
            if (now - timeout.elapsed >= timeout.timeoutMillis) {
                timeout.elapsed = now
                FeatureDialogFragment.newInstance(feature, if (requirePro) 1 else 0)
                    .setListener(
                        object : FeatureDialogFragment.Listener {
                            override fun onDismissed() {
                                // Access is re-checked, and only in non-pro mode, so a dialog
                                // closed without a purchase still grants when access was obtained
                                // another way.
                                if (!requirePro && hasAccess(false)) { onGranted?.invoke() }
                            }

                            // After a purchase, access is checked at the requested level, so
                            // onGranted runs only if requirePro is now satisfied.
                            override fun onPurchased() {
                                if (hasAccess(requirePro)) {
                                    onGranted?.invoke()
                                }
                            }
                        }
                    )
                    .showInActivity(activity)
            }
        }
    }

    fun getThrottle(): TimeoutConfig2 {
        return throttle.value
    }

    companion object {
        /**
         * The class name is the bundle key under which FeatureStateData is saved and restored.
         */
        @JvmField
        val stateKey: String = PurchaseGateFragment::class.java.name
    }
}
