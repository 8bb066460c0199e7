package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class KeyboardToolsFragment : BaseFragment2(null) {
    private lateinit var bar: TabsBinding2
    private lateinit var toolUpdater: TouchSelectionHandler
    @JvmField
    var keyboardVisible: Boolean = false
    private var scrollOnShow: Boolean = false
    /**
     * Tint last pushed to the three row adapters; applyMode compares against it to skip redundant
     * rebinds.
     */
    private var cachedMode: Int = ColorRes.defaultTint

    private fun applyMode() {
        val mode = this.component.getSelectedIndex()
        if (mode == this.cachedMode) {
            return
        }
        updateAdapterMode(this.bar.firstRow, mode)
        updateAdapterMode(this.bar.secondRow, mode)
        updateAdapterMode(this.bar.thirdRow, mode)
        this.cachedMode = mode
    }

    private fun updateAdapterMode(view: RecyclerView, mode: Int) {
        // Throws unless setupRecycler installed a SelectableAdapter2 on this row.
        val adapterView = view.adapter as SelectableAdapter2
        adapterView.setTintColor(mode)
        val count = adapterView.itemCount
        if (count > 0) {
            // Payload 1 requests a partial rebind of every item; an empty adapter has nothing to
            // notify.
            adapterView.notifyItemRangeChanged(0, count, 1)
        }
    }

    private fun trimListDelayed() {
        if (!AppSettings.scrollHint.isPending()) {
            return
        }
        // Cleared before posting so the scroll hint runs at most once while the flag stays unset.
        AppSettings.scrollHint.setPending(false)
        this.bar.secondRow.postDelayed({
            val activity = this.component.activity
            // The delayed callback can fire after the activity starts finishing; it does nothing
            // then.
            if (activity == null || activity.isFinishing) return@postDelayed
            val count = this.bar.secondRow.adapter?.itemCount
            if (count != null && count > 3) {
                this.bar.secondRow.scrollToPosition(count - 1)
            }
        }, 1000L)
    }

    override fun onStart() {
        super.onStart()
        Navigator.navigate(this, ToolbarFragment::class.java)
    }

    fun setTools(tool: ToolGroup, force: Boolean = false) {
        // Identity check: the same ToolGroup instance is not resubmitted unless force is set.
        if (this.toolUpdater.selection === tool && !force) {
            return
        }
        this.toolUpdater.selection = tool
        submitItems(this.bar.firstRow, tool.topTools)
        // The middle row is not resized and keeps its current layout width.
        submitItems(this.bar.secondRow, tool.middleTools, false)
        submitItems(this.bar.thirdRow, tool.bottomTools)
        trimListDelayed()
    }

    fun submitItems(view: RecyclerView, items: List<ActionType>, resize: Boolean = true) {
        val adapter = view.adapter as SelectableAdapter2
        adapter.setItems(items)
        if (!resize) {
            return
        }
        val layoutParams = view.getLayoutParams()
        // Row width fits its items exactly, e.g. 4 items with toolWidth 48 give 192.
        layoutParams.width = adapter.itemCount * AppSettings.uiConfig.toolbarMetrics.toolWidth
        view.setLayoutParams(layoutParams)
    }

    fun setupRecycler(view: RecyclerView) {
        view.itemAnimator = null
        view.layoutManager = LinearLayoutManager(view.context, 0, false)
        val adapter: ItemAdapter<BaseViewHolder> = SelectableAdapter2(this.component)
        adapter.setTintColor(this.cachedMode)
        view.setAdapter(adapter)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Navigator.navigate(this, HiddenPanel::class.java)
    }

    override fun onEnter() {
        super.onEnter()
        // Set before setupRecycler so the new adapters start with the tint applyMode treats as
        // current.
        cachedMode = this.component.getSelectedIndex()

        val activity = this.component.getHostActivity()
        val container = this.component.container
        val inflate = TabsBinding2.inflate(activity.layoutInflater, container, false)
        this.bar = inflate
        val layoutParams = inflate.getRoot().getLayoutParams() as ViewGroup.LayoutParams
        layoutParams.height = AppSettings.uiConfig.toolbarMetrics.toolbarHeight
        this.bar.root.setLayoutParams(layoutParams)

        this.component.container.addView(this.bar.root)
        this.component.setView(this.bar.root)

        setupRecycler(bar.firstRow)
        setupRecycler(bar.secondRow)
        setupRecycler(bar.thirdRow)

        // setTools dereferences toolUpdater, so it must not be called before onEnter has run.
        this.toolUpdater = TouchSelectionHandler(this.bar)
        this.component.addUndoListener(this.toolUpdater)
        this.component.dialogs.get(FilePickerDialog::class.java)
            .setProgress(ResourceIds11.toolsProgress)
    }

    override fun onPanelStateChanged(state: Int) {
        super.onPanelStateChanged(state)
        if (state == 0) {
            Navigator.navigate(this, SearchPanel::class.java)
        }
    }

    override fun onExit() {
        super.onExit()
        this.component.cancelAnimation()
    }

    override fun onResult(params: Any?) {
        super.onResult(params)
        val status = params as? ViewState
        if (status != null) {
            this.component.setShown(true)
            // keyboardVisible is true only during the onKeyboardStatusChanged call below and is
            // reset right after; scrollOnShow keeps its value until the next result.
            keyboardVisible = this.targetClass == HiddenPanel::class.java
            scrollOnShow = keyboardVisible || this.targetClass == SearchPanel::class.java
            onKeyboardStatusChanged(status)
            keyboardVisible = false
            setTools(this.component.getToolGroup())
            applyMode()
            return
        }
        // Any params other than a ViewState, including null, end here.
        ErrorsKt.fail("Params ", params, " should be an instance of KeyboardStatus")
    }

    override fun onKeyboardStatusChanged(status: ViewState) {
        super.onKeyboardStatusChanged(status)
        if (!status.isShowing) {
            Navigator.navigate(this, HiddenPanel::class.java)
            return
        }
        // Example: height 800 and viewY 600 give offset 200; with containerY 1000 and
        // toolbarHeight 100, target is 1200 and lower 1100. If keyboardVisible and 1000 < 1100 the
        // animation starts at 1200, otherwise at 1000, and ends at 1100.
        val offset = status.height - this.component.viewY
        val containerY = this.component.container.getY()
        val toolbarHeight = AppSettings.uiConfig.toolbarMetrics.toolbarHeight
        val target = this.component.container.getY() + offset
        val lower = target - toolbarHeight.toFloat()
        val resolved = if (this.keyboardVisible && containerY < lower) lower + toolbarHeight.toFloat() else containerY
        this.component.animateY(resolved.toFloat(), lower, this.scrollOnShow)
        // 0 is View.VISIBLE; the container is shown only after the animation has been started.
        this.component.container.visibility = 0
    }
}
