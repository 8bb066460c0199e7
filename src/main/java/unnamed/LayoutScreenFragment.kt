/*
 * Fragment that supplies a fixed layout id and stores a single ActionContext, which
 * setCachedEvents replaces whole and getCachedEvents returns as is; newInstance takes no
 * arguments.
 */
package unnamed

class LayoutScreenFragment : DelegateFragment() {

    private val layoutRes = ResourceIds.layoutScreenFragment
    /**
     * DefaultSetup is used until setCachedEvents replaces it.
     */
    private var model: ActionContext = DefaultSetup()

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun getCachedEvents(): ActionContext {
        return model
    }

    override fun setCachedEvents(model: ActionContext) {
        this.model = model
    }

    companion object {
        fun newInstance(): LayoutScreenFragment = LayoutScreenFragment()
    }
}
