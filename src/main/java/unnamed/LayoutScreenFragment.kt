package unnamed

class LayoutScreenFragment : BaseFragment() {

    private val layoutRes = ResourceIds.layoutScreenFragment
    /**
     * DefaultSetup is used until setModel replaces it.
     */
    private var model: RequestChain = DefaultSetup()

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun getModel(): RequestChain {
        return model
    }

    override fun setModel(model: RequestChain) {
        this.model = model
    }

    companion object {
        /**
         * Creates a fragment with no arguments.
         */
        fun newInstance(): LayoutScreenFragment = LayoutScreenFragment()
    }
}
