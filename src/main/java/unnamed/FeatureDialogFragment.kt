package unnamed

import android.os.Bundle

class FeatureDialogFragment :
    BaseFragment(),
    SkuDetailsTracker,
    FeatureHost {

    /**
     * Read on first use, after arguments are attached; unsynchronized, so access from one thread
     * only.
     */
    private val feature: EditorType by lazy(LazyThreadSafetyMode.NONE) { readFeature(this) }
    private val mode: Int by lazy(LazyThreadSafetyMode.NONE) { readMode(this) }
    var listener: Listener? = null
    override val layoutRes: Int = LayoutIds.featureDialog

    override fun createContent(savedInstanceState: Bundle?): DialogContentImpl {
        return DialogContentImpl(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogOptions().setStyleCode(3)
        dialogOptions().setCancellable(true)
        dialogOptions().setTransparent(false)
    }

    fun setListener(listener: Listener?): FeatureDialogFragment {
        this.listener = listener
        return this
    }

    fun transferAndShow() {
        val dialog = newInstance(feature, mode)
        dialog.listener = listener
        // The listener moves to the new dialog, so this one's dismissal can't report to it.
        listener = null
        dialog.show(activity)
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

    override fun fromFeature(): EditorType = feature

    override fun canShowSkuDetailsFailure(): Boolean {
        return events().get(SkuFailureListener::class.java)?.canShowSkuDetailsFailure() == true
    }

    interface Listener {
        fun onDismissed()
        fun onPurchased()
    }

    companion object {

        private fun readFeature(fragment: FeatureDialogFragment): EditorType {
            // With arguments present but no key, getInt yields 0, the first entry; COMMON applies
            // only when arguments are null.
            val ordinal = fragment.arguments?.getInt("feature", 0)
                ?: EditorType.COMMON.ordinal
            val entries = EditorType.entries
            // An out-of-range ordinal falls back to COMMON rather than throwing.
            return entries.getOrElse(ordinal) { EditorType.COMMON }
        }

        private fun readMode(fragment: FeatureDialogFragment): Int {
            return fragment.arguments?.getInt("mode", 0) ?: 0
        }

        fun newInstance(feature: EditorType, mode: Int): FeatureDialogFragment {
            val fragment = FeatureDialogFragment()
            // Arguments may only be attached before the fragment is added or its state saved.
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
