package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager

class ToolbarFragment : ComponentFragment(null) {

    companion object {
        /**
         * This is 32 dp in pixels. The 0.5 makes later truncation round to the nearest pixel; at
         * density 2.0 it is 64.5.
         */
        val iconSpacing: Float = Dimens.current().density * 32.0f + 0.5f
    }

    class ToolUpdater(val binding: RecyclerViewBinding, var group: LayoutItem? = null) : ListenerCallbacks {
        override fun onReset() {
            binding.secondRecyclerView.adapter?.setItemCache(2)
            return
        }

        override fun onUpdate(lineItem: AdItem) {
            val thumbAdapter = binding.secondRecyclerView.adapter as ThumbnailAdapter
            val index = thumbAdapter.indexOf(lineItem)
            if (index >= 0) {
                thumbAdapter.refreshItem(index, 0)
            }
        }
    }

    var currentMode: Int

    lateinit var binding: RecyclerViewBinding

    lateinit var toolUpdater: ToolUpdater

    var cachedHeight: Int? = null

    init {
        this.currentMode = ResourceIds24.nativeId
    }

    override fun onStart() {
        super.onStart()
        copyFileToOutputStream.setShowingWithDefaults(this.component.events().getEvent(copyFileToOutputStream::class.java))
    }

    override fun onToolClick(view: View, lineItem: AdItem): Boolean {
        val group = this.toolUpdater.group
        // A null group gives null, which is not OTHER, so the click is handled while no group is
        // set.
        return if (group?.typeOf(lineItem) != LayoutItem.Column.OTHER) {
            this.onStart()
            true
        } else {
            false
        }
    }

    fun updateTools(group: LayoutItem) {
        // For the same group instance, only the visible items are refreshed in place. A different
        // group replaces the adapter's whole list.
        if (this.toolUpdater.group === group) {
            for (item in group.items) {
                if (item.isVisible()) {
                    this.toolUpdater.onUpdate(item)
                }
            }
        } else {
            this.toolUpdater.group = group
            (this.binding.secondRecyclerView.adapter as ThumbnailAdapter).setItems(group.items)
        }
    }

    fun adjustForKeyboard(): Int {
        var measuredHeight = 0
        val parentView = this.component.container4.parent as? View
        val parentHeight = parentView?.bottom
        // If the parent is missing or not laid out yet, nothing is adjusted and visibility is left
        // as it is.
        if (parentHeight == null || parentHeight.toInt() <= 0) {
            return 0
        }
        var navigationBarHeight = 0
        val activity = this.component.activity
        // The navigation bar height is subtracted only when there is no activity or it is not
        // immersive.
        if (activity == null || !ActivityUtils.isImmersive(activity)) {
            val activity = this.component.activity
            val decorView = activity?.window?.peekDecorView()
            val windowInsets = decorView?.let { ContentInserter.getInsets(it) }
            if (windowInsets != null) {
                var it = windowInsets.getInsets(ProtoEnumHolder.InsetType.type())
                navigationBarHeight = it.bottom
            }
        }
        val view = this.component.container4
        val y = view.y
        // This is the room below the container's top, less the navigation bar and the top inset.
        // That inset is also used as the list's top margin in onInit.
        val yDelta = parentHeight - y - navigationBarHeight - AppServices.getInstance().getLayoutMetrics().getTopInset()
        val cachedHeight = this.cachedHeight
        // Without cachedHeight nothing is resized and 0 is returned.
        if (cachedHeight != null) {
            // Too little room: the container moves up by the shortfall, never above 0, and the
            // list keeps cachedHeight. With cachedHeight 600, yDelta 450 and y 300, it moves to
            // 150 and 150 is returned.
            if (yDelta < cachedHeight) {
                val jumpBy = y - (cachedHeight - yDelta)
                measuredHeight = (cachedHeight - yDelta).toInt()
                this.component.translateContainer(y, maxOf(jumpBy, 0.0f))
                val layoutParams = this.binding.secondRecyclerView.layoutParams
                layoutParams.height = cachedHeight
                this.binding.secondRecyclerView.layoutParams = layoutParams
            } else {
                // Extra room makes the list taller to fill it; exactly equal room leaves it
                // unchanged.
                if (yDelta > cachedHeight) {
                    val layoutParams = this.binding.secondRecyclerView.layoutParams
                    layoutParams.height = yDelta.toInt()
                    this.binding.secondRecyclerView.layoutParams = layoutParams
                }
            }
        }
        this.component.container4.visibility = View.VISIBLE
        return measuredHeight
    }

    fun applyMode() {
        val activeMode = this.component.onDelClick()
        // Skips retinting and redraw when the mode has not changed.
        if (activeMode == this.currentMode) {
            return
        }
        val thumbAdapter = this.binding.secondRecyclerView.adapter as ThumbnailAdapter
        thumbAdapter.setTintColor(activeMode)
        val count = thumbAdapter.itemCount
        if (count > 0) {
            // The payload 1 reaches onBindViewHolder, so bound views can update in place instead
            // of being fully rebound.
            thumbAdapter.notifyItemRangeChanged(0, count, 1)
        }
        this.currentMode = activeMode
    }

    fun setupRecyclerView() {
        var spanCount: Int
        val defaultRecyclerView = this.binding.secondRecyclerView
        defaultRecyclerView.itemAnimator = null
        val isLandscape = this.binding.root.context.isLandscape()
        val height = if (isLandscape) {
            Dimens.current().getLandscapeWidth()
        } else {
            Dimens.current().getPortraitWidth()
        }
        val itemHeight = if (isLandscape) {
            8
        } else {
            5
        }
        var spanCount2 = itemHeight.toInt()
        // When the flag is on, the grid uses 12 or 10 columns instead of 8 or 5.
        if (DeviceInfo2.isConfigFlagEnabled(this.binding.root.context)) {
            spanCount = if (isLandscape) {
                12
            } else {
                10
            }
        } else {
            spanCount = spanCount2
        }
        var currentIconHeight = AppResources.getInstance().getDimensionPixelSize(DimenIds.gridSpacing)
        val padding = (currentIconHeight + currentIconHeight)
        // Example: height 1066, spacing 8, 5 spans, density 2.0 gives (1066 - 16) / 5 - 16 + 8 +
        // 64.5 = 266.5.
        val contentHeight = ((height - padding) / spanCount) - (currentIconHeight * 2) + currentIconHeight + iconSpacing
        // The list is sized to one and a half rows; at 266.5 that is 399. adjustForKeyboard uses
        // this height.
        val outlineView = (contentHeight * 1.5f).toInt()
        this.cachedHeight = outlineView
        defaultRecyclerView.layoutManager = GridLayoutManager(this.component.getHostContext(), spanCount)
        val adapter = ThumbnailAdapter(this.component)
        adapter.setTintColor(this.currentMode)
        defaultRecyclerView.adapter = adapter
    }

    override fun onEnter() {
        super.onEnter()
        Router.navigate(this, ToolbarEnterFragment::class.java)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hidden until the next keyboard status change lays it out again.
        this.component.container4.visibility = View.INVISIBLE
    }

    override fun onInit() {
        super.onInit()
        // Taking the current mode here means applyMode does nothing until the component's mode
        // changes.
        this.currentMode = this.component.onDelClick()
        this.binding = RecyclerViewBinding.inflate(this.component.getHostActivity().layoutInflater, this.component.container4, false)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = AppServices.getInstance().getLayoutMetrics().getTopInset()
        this.component.container4.addView(this.binding.root, params)
        // Must follow inflation, since setupRecyclerView and ToolUpdater both read binding.
        this.setupRecyclerView()
        this.toolUpdater = ToolUpdater(this.binding)
        this.component.setListenerCallbacks(this.toolUpdater)
    }

    override fun onBackPressed(): Boolean {
        this.onStart()
        return true
    }

    override fun onResult(data: Any?) {
        super.onResult(data)
        this.component.setShown(true)
        this.component.events().getEvent(copyFileToOutputStream::class.java).hide()
        this.updateTools(this.component.getState2())
        this.applyMode()
    }

    override fun onPanelStateChanged(newState: Int) {
        super.onPanelStateChanged(newState)
        // State 0 switches to PanelClosedFragment.
        if (newState == 0) {
            Router.navigate(this, PanelClosedFragment::class.java)
        }
    }

    override fun onExit() {
        super.onExit()
        this.binding.root.visibility = View.INVISIBLE
        this.component.cancelAnimation()
    }

    override fun onKeyboardStatusChanged(status: ViewState) {
        // A shown keyboard hands off to KeyboardFragment. A hidden one resizes the list and
        // extends the top mask by the amount the container moved.
        if (status.isShowing()) {
            super.onKeyboardStatusChanged(status)
            Router.navigate(this, KeyboardFragment::class.java, status)
        } else {
            val offsetRecycler = this.adjustForKeyboard()
            val panel = this.component.events().getEvent(copyFileToOutputStream::class.java)
            val bottom = status.getBottom()
            val bottomMask = panel.getMaskOffset(bottom) + offsetRecycler
            MaskUtils.setTopMask(this.component.getViewProvider().getViewOpt(), bottom, bottomMask, true)
            this.component.container4.visibility = View.VISIBLE
            this.binding.root.visibility = View.VISIBLE
        }
    }
}
