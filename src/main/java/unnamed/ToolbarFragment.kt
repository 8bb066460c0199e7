/*
 * Runs an editor toolbar panel that shows tool thumbnails in a grid inside the component's
 * container. onEnter must run before the other methods: it inflates the binding, sizes the grid
 * and creates the ToolUpdater, which it registers as the undo listener. onResult then loads the
 * tool row from the component state and applies the selected tint mode. Keyboard changes arrive
 * through updateStatusInsets. A shown keyboard hands off to another panel, while a hidden one
 * calls adjustForKeyboard, which resizes the list and slides the container using cachedHeight.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager

class ToolbarFragment : ComponentFragment() {

    companion object {
        /**
         * 32 density-independent pixels converted to pixels, plus 0.5; for example 64.5 at density
         * 2. setupRecyclerView adds it to each cell's size.
         */
        val iconSpacing: Float = AppContext2.getResources().displayMetrics.density * 32.0f + 0.5f
    }

    /**
     * Redraws thumbnail rows on undo events. group remembers which tool group the adapter
     * currently shows.
     */
    class ToolUpdater(val binding: RecyclerViewBinding, var group: LayoutItem? = null) : ListenerCallbacks {
        override fun onReset() {
            binding.secondRecyclerView.adapter?.let { IntentUtilsKt.notifyAdapterItemChanged(it, 2) }
            return
        }

        /**
         * Only the row holding this item is redrawn, with a payload. An item not in the adapter
         * gives index -1, and nothing happens.
         */
        override fun onUpdate(lineItem: ActionType) {
            val thumbAdapter = binding.secondRecyclerView.adapter as ThumbnailAdapter
            val index = thumbAdapter.items.indexOf(lineItem)
            if (index >= 0) {
                thumbAdapter.notifyItemChanged(index, 0)
            }
        }
    }

    /**
     * Last tint mode given to the adapter, which applyMode compares against to skip repeated
     * refreshes.
     */
    var currentMode: Int

    lateinit var binding: RecyclerViewBinding

    lateinit var toolUpdater: ToolUpdater

    /**
     * List height from setupRecyclerView. While it is null, adjustForKeyboard leaves the list size
     * and position alone.
     */
    var cachedHeight: Int? = null

    init {
        this.currentMode = ResourceIds.editorBarDefault
    }

    override fun onHidden() {
        super.onHidden()
        this.comp.events().requireComponent(Showable::class.java).setShowing(false)
    }

    override fun onItemClick(view: View, lineItem: ActionType): Boolean {
        val group = this.toolUpdater.group
        // Hides the panel and consumes the click unless the item sits in the OTHER column. A null
        // group or column also counts as not OTHER.
        return if (group?.findColumn(lineItem)?.first != LayoutItem.Column.OTHER) {
            this.onHidden()
            true
        } else {
            false
        }
    }

    fun updateTools(group: LayoutItem) {
        // Identity check: the same group only redraws its history items in place, while a new
        // group replaces the whole item list.
        if (this.toolUpdater.group === group) {
            for (item in group.fourthRow) {
                if (item.isHistory()) {
                    this.toolUpdater.onUpdate(item)
                }
            }
        } else {
            this.toolUpdater.group = group
            (this.binding.secondRecyclerView.adapter as ThumbnailAdapter).setItems(group.fourthRow)
        }
    }

    fun adjustForKeyboard(): Int {
        var measuredHeight = 0
        val parentView = this.comp.container.parent as? View
        val parentHeight = parentView?.bottom
        // With no parent, or a parent bottom of 0 or less, this returns 0 without making the
        // container visible.
        if (parentHeight == null || parentHeight.toInt() <= 0) {
            return 0
        }
        var navigationBarHeight = 0
        val activity = this.comp.activity
        // The bottom system-bar inset is subtracted only outside immersive mode, and stays 0 when
        // no window insets are available.
        if (activity == null || !ActivityUtils.isImmersive(activity)) {
            val activity = this.comp.activity
            val decorView = activity?.window?.peekDecorView()
            val windowInsets = decorView?.let { ViewCompat.getRootWindowInsets(it) }
            if (windowInsets != null) {
                var it = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                navigationBarHeight = it.bottom
            }
        }
        val view = this.comp.container
        val y = view.y
        // This is the room below the container's top, less the navigation bar and the top inset.
        // That inset is also used as the list's top margin in onEnter.
        val yDelta = parentHeight - y - navigationBarHeight - AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        val cachedHeight = this.cachedHeight
        // Example: a cachedHeight of 600 and a yDelta of 400 move the container up by 200 (never
        // above y 0), set the list to 600 and return 200. A yDelta of 800 only grows the list to
        // 800 and returns 0.
        if (cachedHeight != null) {
            if (yDelta < cachedHeight) {
                val jumpBy = y - (cachedHeight - yDelta)
                measuredHeight = (cachedHeight - yDelta).toInt()
                this.comp.animateY(y, maxOf(jumpBy, 0.0f), true)
                val layoutParams = this.binding.secondRecyclerView.layoutParams
                layoutParams.height = cachedHeight
                this.binding.secondRecyclerView.layoutParams = layoutParams
            } else {
                if (yDelta > cachedHeight) {
                    val layoutParams = this.binding.secondRecyclerView.layoutParams
                    layoutParams.height = yDelta.toInt()
                    this.binding.secondRecyclerView.layoutParams = layoutParams
                }
            }
        }
        this.comp.container.visibility = View.VISIBLE
        return measuredHeight
    }

    fun applyMode() {
        val activeMode = this.comp.getSelectedIndex()
        // Unchanged mode means no work. Otherwise every row is retinted and redrawn with a payload
        // before the mode is recorded.
        if (activeMode == this.currentMode) {
            return
        }
        val thumbAdapter = this.binding.secondRecyclerView.adapter as ThumbnailAdapter
        thumbAdapter.setTintColor(activeMode)
        val count = thumbAdapter.itemCount
        if (count > 0) {
            thumbAdapter.notifyItemRangeChanged(0, count, 1)
        }
        this.currentMode = activeMode
    }

    fun setupRecyclerView() {
        var spanCount: Int
        val defaultRecyclerView = this.binding.secondRecyclerView
        defaultRecyclerView.itemAnimator = null
        val isLandscape = DeviceInfo2.isLandscape(this.binding.root.context)
        val height = DeviceInfo2.getScreenWidth(this.binding.root.context)
        // Columns are 5 in portrait and 8 in landscape, or 10 and 12 when the config flag is on.
        val itemHeight = if (isLandscape) {
            8
        } else {
            5
        }
        var defaultSpanCount = itemHeight.toInt()
        if (DeviceInfo2.isConfigFlagEnabled(this.binding.root.context)) {
            spanCount = if (isLandscape) {
                12
            } else {
                10
            }
        } else {
            spanCount = defaultSpanCount
        }
        var currentIconHeight = AppContext2.getInstance().getDimensionPixelSize(DimenIds.gridSpacing)
        val padding = (currentIconHeight + currentIconHeight)
        // Example: a screen-width value of 1080, spacing 15, 5 columns and density 2 give (1080 -
        // 30) / 5 - 30 + 15 + 64.5 = 259.5. 1.5 times that truncates to a cachedHeight of 389.
        val contentHeight = ((height - padding) / spanCount) - (currentIconHeight * 2) + currentIconHeight + iconSpacing
        val outlineView = (contentHeight * 1.5f).toInt()
        this.cachedHeight = outlineView
        defaultRecyclerView.layoutManager = GridLayoutManager(this.comp.requireContext(), spanCount)
        val adapter = ThumbnailAdapter(this.comp)
        adapter.setTintColor(this.currentMode)
        defaultRecyclerView.adapter = adapter
    }

    override fun onShown() {
        super.onShown()
        navigate(DefaultPanel::class.java, null, false)
    }

    override fun onConfigChanged(configuration: Configuration) {
        super.onConfigChanged(configuration)
        // The container stays hidden after a configuration change until adjustForKeyboard or
        // updateStatusInsets shows it again.
        this.comp.container.visibility = View.INVISIBLE
    }

    override fun onEnter() {
        super.onEnter()
        // The toolbar keeps this state, so the list is built on the first entry only.
        if (::binding.isInitialized) return
        // Set before setupRecyclerView, so the new adapter starts with the current tint.
        this.currentMode = this.comp.getSelectedIndex()
        this.binding = RecyclerViewBinding.inflate(this.comp.requireActivity().layoutInflater, this.comp.container, false)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        this.comp.container.addView(this.binding.root, params)
        this.setupRecyclerView()
        this.toolUpdater = ToolUpdater(this.binding)
        this.comp.addUndoListener(this.toolUpdater)
    }

    override fun showDefaultPanel(): Boolean {
        this.onHidden()
        return true
    }

    override fun onResult(data: Any?) {
        super.onResult(data)
        this.comp.setShown(true)
        this.comp.events().requireComponent(Showable::class.java).hide()
        // Needs toolUpdater and binding from onEnter; the tool row comes from the component's
        // state.
        this.updateTools(this.comp.getState2())
        this.applyMode()
    }

    override fun onModeChanged(mode: Int) {
        super.onModeChanged(mode)
        // Mode 0 switches to the find bar.
        if (mode == 0) {
            navigate(SearchPanel::class.java, null, false)
        }
    }

    override fun onExit() {
        super.onExit()
        this.binding.root.visibility = View.INVISIBLE
        // Also stops any container animation that adjustForKeyboard may have started.
        this.comp.cancelAnimation()
    }

    override fun updateStatusInsets(statusInfo: ViewState) {
        // A shown keyboard hands off to the keyboard toolbar. A hidden one resizes the list and
        // extends the bottom mask by the amount the container moved.
        if (statusInfo.isShowing) {
            super.updateStatusInsets(statusInfo)
            navigate(KeyboardToolsFragment::class.java, statusInfo, false)
        } else {
            val offsetRecycler = this.adjustForKeyboard()
            val panel = this.comp.events().requireComponent(Showable::class.java)
            val bottom = statusInfo.overlapHeight
            val bottomMask = panel.getRecordedKeyboardMargin(bottom) + offsetRecycler
            BottomMaskable.adjustBottomMaskDefault(this.comp.events.viewOpt, bottom, bottomMask, true, false, 8, null)
            // Makes both the container and the root visible again, undoing onConfigChanged and
            // onExit.
            this.comp.container.visibility = View.VISIBLE
            this.binding.root.visibility = View.VISIBLE
        }
    }
}
