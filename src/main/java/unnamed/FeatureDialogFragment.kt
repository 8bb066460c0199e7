/*
 * A bottom-sheet purchase dialog whose feature and mode come from arguments that newInstance
 * writes and the lazy fields read. The listener hears either onPurchased or onDismissed, and the
 * sheet then dismisses. transferAndShow moves the listener to a new copy with the same arguments.
 */
package unnamed

import android.os.Bundle

class FeatureDialogFragment :
    BaseBottomSheetFragment(),
    FeatureTracker,
    PurchaseListener {

    /**
     * Read on first access, so arguments must be in place before feature or mode is first used.
     */
    private val feature: FeatureKey by lazy(LazyThreadSafetyMode.NONE) { readFeature(this) }
    private val mode: Int by lazy(LazyThreadSafetyMode.NONE) { readMode(this) }
    var listener: Listener? = null
    override fun getLayoutRes(): Int = LayoutIds.featureDialog

    override fun createEventBus(savedInstanceState: Bundle?): ModeStateHandler {
        return ModeStateHandler(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetConfig.startState = 3
        sheetConfig.skipCollapsed = true
        sheetConfig.roundAnimEnabled = false
        // A tap beside the sheet is the dialog's dismiss control.
        sheet.coordinatorLayout.setOnClickListener { onDismissClicked() }
    }

    fun setListener(listener: Listener?): FeatureDialogFragment {
        this.listener = listener
        return this
    }

    fun transferAndShow() {
        val dialog = newInstance(feature, mode)
        dialog.listener = listener
        // Cleared so this instance can no longer notify the listener once the new dialog owns it.
        listener = null
        dialog.showInActivity(activity)
        dismiss()
    }

    override fun onPurchased() {
        listener?.onPurchased()
        dismiss()
    }

    fun onDismissClicked() {
        listener?.onDismissed()
        dismiss()
    }

    override fun trackerType(): Int = 1

    override fun fromFeature(): FeatureKey = feature

    override fun canShowSkuDetailsFailure(): Boolean {
        // A missing component gives null, which the comparison turns into false.
        return events().findComponent(BillingClassRegistry::class.java)?.canShowSkuDetailsFailure() == true
    }

    interface Listener {
        fun onDismissed()
        fun onPurchased()
    }

    companion object {

        private fun readFeature(fragment: FeatureDialogFragment): FeatureKey {
            // Without arguments this yields COMMON's ordinal, and a missing key yields 0.
            val ordinal = fragment.arguments?.getInt("feature", 0)
                ?: FeatureKey.COMMON.ordinal
            val entries = FeatureKey.entries
            // An out-of-range ordinal falls back to COMMON.
            return entries.getOrElse(ordinal) { FeatureKey.COMMON }
        }

        private fun readMode(fragment: FeatureDialogFragment): Int {
            return fragment.arguments?.getInt("mode", 0) ?: 0
        }

        fun newInstance(feature: FeatureKey, mode: Int): FeatureDialogFragment {
            val fragment = FeatureDialogFragment()
            // A new fragment has no arguments, so a Bundle is attached. If the fragment were
            // already added or its state saved, it would be returned without arguments, and the
            // readers would fall back to COMMON and mode 0.
            val args = fragment.arguments ?: if (!fragment.isAdded && !fragment.isStateSaved) {
                Bundle().also(fragment::setArguments)
            } else {
                return fragment
            }
            args.putInt("feature", feature.ordinal)
            args.putInt("mode", mode)
            return fragment
        }
    }
}
