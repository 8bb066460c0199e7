/*
 * Shows a keyboard accessory bar of three horizontal tool rows inside the host component's
 * container and slides it to sit above the keyboard. onEnter inflates the bar once and gives each
 * RecyclerView a ToolRowAdapter. onResult then needs a ViewState: it positions the bar through
 * updateStatusInsets, loads the three rows from comp.getState2() through setTools, and pushes the
 * selected index to every adapter as a tint. setTools and applyMode depend on onEnter having run
 * first, because they use bar and toolUpdater. Hiding, configuration changes and mode 0 hand
 * control to other panels through navigate.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class KeyboardToolsFragment : ComponentFragment() {
    private lateinit var bar: ThreeListBinding
    private lateinit var toolUpdater: TouchSelectionHandler
    @JvmField
    var keyboardVisible: Boolean = false
    /**
     * Passed as the third argument to animateY. onResult sets it when the bar was reached from
     * DefaultPanel or SearchPanel.
     */
    private var scrollOnShow: Boolean = false
    /**
     * Last tint mode pushed to the adapters, so applyMode skips work when the selected index has
     * not changed.
     */
    private var cachedMode: Int = ResourceIds.editorBarDefault

    private fun applyMode() {
        val mode = this.comp.getSelectedIndex()
        if (mode == this.cachedMode) {
            return
        }
        updateAdapterMode(this.bar.firstList, mode)
        updateAdapterMode(this.bar.secondList, mode)
        updateAdapterMode(this.bar.thirdList, mode)
        this.cachedMode = mode
    }

    private fun updateAdapterMode(view: RecyclerView, mode: Int) {
        // Throws unless setupRecycler installed a ToolRowAdapter on this row.
        val adapterView = view.adapter as ToolRowAdapter
        adapterView.setTintColor(mode)
        val count = adapterView.itemCount
        // Payload 1 lets the adapter rebind just the tint instead of the whole item. An empty row
        // needs no notification.
        if (count > 0) {
            adapterView.notifyItemRangeChanged(0, count, 1)
        }
    }

    private fun trimListDelayed() {
        // Runs only while the preference flag is set. The flag is cleared before the delayed
        // scroll, so later setTools calls skip this.
        if (!AppPreferences.INSTANCE.getNeedShowBottomToolScrollGuide2()) {
            return
        }
        AppPreferences.INSTANCE.setNeedShowBottomToolScrollGuide(false)
        // After one second, the second row jumps to its last item to show that it scrolls, but
        // only if the activity is still alive and the row holds more than three items. For
        // example, 6 items scroll to position 5.
        this.bar.secondList.postDelayed({
            val activity = this.comp.activity
            if (activity == null || activity.isFinishing) return@postDelayed
            val count = this.bar.secondList.adapter?.itemCount
            if (count != null && count > 3) {
                this.bar.secondList.scrollToPosition(count - 1)
            }
        }, 1000L)
    }

    fun setTools(tool: LayoutItem, force: Boolean = false) {
        // Identity check: the same layout instance is not resubmitted unless force is set.
        if (this.toolUpdater.selection === tool && !force) {
            return
        }
        this.toolUpdater.selection = tool
        submitItems(this.bar.firstList, tool.firstRow)
        // The second row keeps its layout width so it can scroll, while the other two rows are
        // sized to fit their items.
        submitItems(this.bar.secondList, tool.secondRow, false)
        submitItems(this.bar.thirdList, tool.thirdRow)
        trimListDelayed()
    }

    fun submitItems(view: RecyclerView, items: List<ActionType>, resize: Boolean = true) {
        val adapter = view.adapter as ToolRowAdapter
        adapter.setItems(items)
        if (!resize) {
            return
        }
        val layoutParams = view.getLayoutParams()
        // Width is the item count times the tool width. For example, 4 items at a 40 px tool width
        // give 160 px.
        layoutParams.width = adapter.itemCount * AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolWidth)
        view.setLayoutParams(layoutParams)
    }

    fun setupRecycler(view: RecyclerView) {
        // With no item animator, the range changes from updateAdapterMode redraw without change
        // animations. Orientation 0 is horizontal.
        view.itemAnimator = null
        view.layoutManager = LinearLayoutManager(view.context, 0, false)
        val adapter: ItemAdapter<*> = ToolRowAdapter(this.comp)
        adapter.setTintColor(this.cachedMode)
        view.setAdapter(adapter)
    }

    override fun onHidden() {
        super.onHidden()
        navigate(ToolbarFragment::class.java, null, false)
    }

    override fun onConfigChanged(newConfig: Configuration) {
        super.onConfigChanged(newConfig)
        navigate(DefaultPanel::class.java, null, false)
    }

    override fun onEnter() {
        super.onEnter()
        // The toolbar keeps this state, so the bar is built on the first entry only.
        if (::bar.isInitialized) return
        // Read before setupRecycler, so each new adapter starts with the current tint and
        // applyMode has nothing to do until the index changes.
        cachedMode = this.comp.getSelectedIndex()

        val activity = this.comp.requireActivity()
        val container = this.comp.container
        val inflate = ThreeListBinding.inflate(activity.layoutInflater, container, false)
        this.bar = inflate
        val layoutParams = inflate.getRoot().getLayoutParams() as ViewGroup.LayoutParams
        layoutParams.height = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        this.bar.root.setLayoutParams(layoutParams)

        this.comp.container.addView(this.bar.root)
        this.comp.setView(this.bar.root)

        setupRecycler(bar.firstList)
        setupRecycler(bar.secondList)
        setupRecycler(bar.thirdList)

        // Created only after the rows exist, because it receives the binding.
        this.toolUpdater = TouchSelectionHandler(this.bar)
        this.comp.addUndoListener(this.toolUpdater)
        this.comp.events().findComponent(FilePickerDialog::class.java)
            ?.setProgress(ResourceIds11.toolsProgress)
    }

    override fun onModeChanged(state: Int) {
        super.onModeChanged(state)
        if (state == 0) {
            navigate(SearchPanel::class.java, null, false)
        }
    }

    override fun onExit() {
        super.onExit()
        this.comp.cancelAnimation()
    }

    override fun onResult(params: Any?) {
        super.onResult(params)
        // Any other type, null included, falls through to the exception below.
        val status = params as? ViewState
        if (status != null) {
            this.comp.setShown(true)
            keyboardVisible = this.targetClass == DefaultPanel::class.java
            scrollOnShow = keyboardVisible || this.targetClass == SearchPanel::class.java
            updateStatusInsets(status)
            keyboardVisible = false
            // setTools ignores the same layout instance, so a repeated result reloads rows only
            // when getState2 returns a new one.
            setTools(this.comp.getState2())
            applyMode()
            return
        }
        throw IllegalArgumentException("Params " + params + " should be an instance of KeyboardStatus")
    }

    override fun updateStatusInsets(status: ViewState) {
        super.updateStatusInsets(status)
        // When the keyboard is not showing, control passes to DefaultPanel and nothing is
        // animated.
        if (!status.isShowing) {
            navigate(DefaultPanel::class.java, null, false)
            return
        }
        // Example: with container Y 1000, anchorBottom 1500, viewY 0 and toolbar height 100,
        // offset is 1500, target 2500 and lower 2400. If keyboardVisible is set, then because 1000
        // < 2400 the animation runs from 2500 to 2400. Otherwise it runs from 1000 to 2400.
        val offset = status.anchorBottom - this.comp.viewY
        val containerY = this.comp.container.getY()
        val toolbarHeight = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        val target = this.comp.container.getY() + offset
        val lower = target - toolbarHeight.toFloat()
        val resolved = if (this.keyboardVisible && containerY < lower) lower + toolbarHeight.toFloat() else containerY
        this.comp.animateY(resolved.toFloat(), lower, this.scrollOnShow)
        // The container is shown only after the animation has been started.
        this.comp.container.visibility = View.VISIBLE
    }
}
