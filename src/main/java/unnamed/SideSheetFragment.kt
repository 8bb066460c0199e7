/*
 * A fragment whose isSatisfied flag comes from a "side_style" boolean argument, which newInstance
 * sets and which is read lazily once.
 */
package unnamed

import android.os.Bundle

open class SideSheetFragment : BaseFragment5(), Checkable {
    override val layoutRes: Int = R.layout.fragment_side_sheet
    /**
     * The value is cached after the first read, so later changes to the arguments are ignored.
     * Missing arguments or a missing key give false.
     */
    private val sideStyleLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("side_style") == true }
    override val isSatisfied: Boolean
        get() = sideStyleLazy.value
    override var sheetController: ActionContext = SheetController()

    companion object {
        fun newInstance(sideStyle: Boolean): SideSheetFragment {
            return SideSheetFragment().apply {
                val args = arguments ?: run {
                    // Arguments can no longer be attached once added or state is saved
                    if (isAdded || isStateSaved) return this
                    Bundle().also { arguments = it }
                }
                args.putBoolean("side_style", sideStyle)
            }
        }
    }
}
