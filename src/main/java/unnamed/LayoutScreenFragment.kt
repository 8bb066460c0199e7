package unnamed

class LayoutScreenFragment : BaseFragment() {

    private val layoutRes = ResourceIds.layoutScreenFragment
    /**
     * DefaultSetup is used until setModel replaces it.
     */
    private var model: ActionContext = DefaultSetup()

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun getModel(): ActionContext {
        return model
    }

    override fun setModel(model: ActionContext) {
        this.model = model
    }

    companion object {
        /**
         * Creates a fragment with no arguments.
         */
        fun newInstance(): LayoutScreenFragment = LayoutScreenFragment()
    }
}
