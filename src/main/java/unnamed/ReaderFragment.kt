/*
 * Drives the editor's top bar through the fragment lifecycle. onEditorReady creates the
 * scroll-hide controller, applies the read-only start setting, builds the bar from the current
 * layout and replays any pending state. setModel saves a new or reset layout, then repeats the
 * rebuild and replay. rebuildLayout clears the old views and lays out the items through
 * addItemViews, which records each view so applyContext can bind state to it later. The settings
 * and night-mode callbacks only toggle the controller, which stays null until onEditorReady.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import java.util.EnumMap

/**
 * Top bar of the editor. It builds one view per toolbar item from the current TopLayout into
 * three areas: left, right, and a horizontally scrolling middle strip between them.
 */
class ReaderFragment : EditorFragment2(),
        ReaderCallbacks,
        EditorReadyListener,
        KeyboardStateListener {

    /**
     * Created once by ensureScrollController. Until then the settings, night-mode and insets
     * callbacks leave it alone.
     */
    private var scrollController: TouchTrigger? = null
    private var locked: Boolean = false
    private var pendingForeground: Drawable? = null
    /**
     * The last state passed to applyContext, compared by identity so that repeated binds are
     * skipped.
     */
    private var pendingHost: CardModel? = null
    /**
     * Cached layout. It is filled on the first getCurrentModel call and replaced by setModel.
     */
    private var model: TopLayout? = null
    private var theme: BackgroundColor? = null
    private val topBarContainerDelegate = bind<FrameLayout>(ResourceIds11.topBarContainer, null)
    val topBarContainer: FrameLayout by topBarContainerDelegate
    /**
     * An EnumMap holds one view per BarPosition. If a layout lists a mode twice, only its last view
     * is kept here, while both views stay added to the container.
     */
    private val viewsByItem = EnumMap<BarPosition, View>(BarPosition::class.java)
    private var middleScrollerView: HorizontalScrollView? = null
    private var middleContainer: FrameLayout? = null

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        requireEditorActivity().setTitle(null)
        InsetsSetup.setupTop().attachTo(topBarContainer)
        // Pads the top of the editor view by spacingPx, the same dimension that sets the middle
        // strip's height.
        BottomMaskable.adjustPaddingTopDefault(getEvents().getViewOpt(), spacingPx, false, 0L, 4, null)
        pendingForeground?.let { topBarContainer.setForeground(it) }
    }

    override fun onScrollSettingsChanged() {
        val ctrl = scrollController ?: return
        ctrl.hide()
        ctrl.setEnabled(MmkvConfigStore.getImportValue().isScrollHideTopBarEnabled())
    }

    override fun onEditorReady() {
        ensureScrollController()
        configureViewOpt()
        rebuildLayout(getCurrentModel())
        flushPending()
    }

    override fun onInsetsChanged(popup: ViewState) {
        // While a popup shows and scroll-hide is on, a ScrollGuard trigger is blocked for 200 ms.
        // Other trigger types are left alone.
        if (popup.isShowing() && MmkvConfigStore.getImportValue().isScrollHideTopBarEnabled()) {
            val state = scrollController?.getTrigger()
            (state as? ScrollGuard)?.blockFor(200L)
        }
    }

    fun isLocked(): Boolean = locked

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun getCurrentModel(): TopLayout {
        return model ?: ToolbarLayouts.INSTANCE.currentLayout().also { model = it }
    }

    override fun setTheme(theme: BackgroundColor) {
        if (this.theme == theme) {
            return
        }
        this.theme = theme
        when (theme) {
            BackgroundColor.DEFAULT -> topBarContainer.setBackgroundResource(ResourceIds24.publicId)
            BackgroundColor.TRANSPARENT -> topBarContainer.setBackground(null)
            BackgroundColor.DARK_GRADIENT -> topBarContainer.setBackgroundResource(ResourceIds9.resourceIdConst)
        }
    }

    override fun getItems(): List<BarPosition> = getCurrentModel().getSideList()

    override fun applyContext(state: CardModel) {
        if (pendingHost === state) {
            return
        }
        pendingHost = state
        // Each recorded view is bound to the new state by the item registered for its BarPosition.
        // Positions with no item are skipped.
        viewsByItem.forEach { (mode, view) ->
            ToolbarLayouts.INSTANCE.findItem(mode)?.onBindState(this, view, state)
        }
    }

    override fun setModel(newModel: TopLayout?) {
        // A null model clears the saved layout and falls back to whatever currentLayout returns
        // afterwards. Either way, the fragment caches the target, rebuilds the bar and replays the
        // pending state.
        val target = if (newModel == null) {
            ToolbarLayouts.INSTANCE.saveLayout(null)
            LocaleResourceCache.getCurrentResources().showToast(
                StringIds.LAYOUT_RESET
            )
            ToolbarLayouts.INSTANCE.currentLayout()
        } else {
            ToolbarLayouts.INSTANCE.saveLayout(newModel)
            LocaleResourceCache.getCurrentResources().showToast(
                StringIds.LAYOUT_SAVED
            )
            newModel
        }
        model = target
        rebuildLayout(target)
        flushPending()
    }

    override fun onNightModeChanged(enabled: Boolean) {
        val ctrl = scrollController ?: return
        ctrl.hide()
        // With scroll-hide off, the controller stays disabled. With it on, the controller is
        // enabled only outside night mode.
        if (!MmkvConfigStore.getImportValue().isScrollHideTopBarEnabled()) {
            ctrl.setEnabled(false)
            return
        }
        ctrl.setEnabled(!enabled)
    }

    fun addItemViews(container: FrameLayout, items: List<BarPosition>, leftAligned: Boolean): Int {
        // offset sums the width of each placed item, taken from getViewType, so every item sits
        // just past the ones before it. For widths 48 and 40, the first item gets margin 0, the
        // second gets 48, and 88 is returned as the space used.
        var offset = 0
        for (mode in items) {
            val item = ToolbarLayouts.INSTANCE.findItem(mode) ?: continue
            val itemView = item.createView(this, topBarContainer)
            itemView.setTag(ResourceIds11.viewTag, mode)
            val params = createLayoutParams(
                item,
                marginStart = if (leftAligned) offset else 0,
                marginEnd = if (leftAligned) 0 else offset
            )
            params.gravity = if (leftAligned) Gravity.START else Gravity.END
            container.addView(itemView, params)
            viewsByItem[mode] = itemView
            offset += item.getViewType()
            item.onRecycle(this, itemView)
        }
        return offset
    }

    fun clearItemViews() {
        if (viewsByItem.isEmpty()) {
            return
        }
        middleContainer?.removeAllViews()
        // This also detaches the middle scroller, so rebuildLayout can add the reused scroller
        // again.
        topBarContainer.removeAllViews()
        // Each old view goes back to its item through onBind before the map is emptied.
        viewsByItem.forEach { (key, value) ->
            ToolbarLayouts.INSTANCE.findItem(key)?.onBind(this, value)
        }
        viewsByItem.clear()
    }

    fun createLayoutParams(
        item: ListItemViewFactory,
        marginStart: Int,
        marginEnd: Int
    ): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(item.getViewType(), item.getAltViewType())
        params.marginStart = marginStart
        params.marginEnd = marginEnd
        return params
    }

    fun rebuildLayout(current: TopLayout) {
        clearItemViews()
        val leftWidth = addItemViews(topBarContainer, current.getTopList(), true)
        // Reversed because right items stack from the end. For a list [A, B], B is placed first at
        // marginEnd 0 and A sits just left of it, which keeps the list order on screen.
        val rightItems = current.getBottomList().reversed()
        val rightWidth = addItemViews(topBarContainer, rightItems, false)
        val middleItems = current.getOverflowList()
        // Without middle items, the scroller is not re-added and the scroll guide flag is left as
        // is.
        if (middleItems.isEmpty()) {
            return
        }
        ensureMiddleScroller()
        val height = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.dimenFinally)
        // Full width minus the left and right margins, so the strip fills exactly the gap between
        // the two side groups.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.marginStart = leftWidth
        params.marginEnd = rightWidth
        topBarContainer.addView(middleScrollerView!!, params)
        addItemViews(middleContainer!!, middleItems, true)
        resetPendingScroll()
    }

    fun flushPending() {
        val pending = pendingHost ?: return
        // Cleared first so that applyContext's identity check does not skip the state, which must
        // be bound again to the views just rebuilt.
        pendingHost = null
        applyContext(pending)
    }

    override fun openSettingsScreen() {
        val snapshot = getCurrentModel()
        ContentListDialog.Companion.newInstance(snapshot).showInActivity(activity)
    }

    fun configureViewOpt() {
        // The change listener below is registered whatever this setting is, and showInfo shows the
        // same toast for both flag values.
        if (MmkvConfigStore.getImportValue().isReadOnlyWhenStarts()) {
            val editorEngine = getEvents().getViewOpt()
            editorEngine.setReadOnly(true)
            LocaleResourceCache.getCurrentResources().showToast(
                StringIds.INFO_TEXT
            )
        }
        getEvents().getViewOpt().setOnChangeListener { showInfo(it) }
    }

    fun ensureMiddleScroller() {
        val existingHost = middleContainer
        val existingView = middleScrollerView
        // The scroller and its inner container are built once and reused across rebuilds.
        if (existingHost != null && existingView != null) {
            return
        }
        val context = topBarContainer.getContext()
        middleScrollerView = HorizontalScrollView(context).also { rawView ->
            rawView.setId(ResourceIds11.middleScroller)
            rawView.setHorizontalScrollBarEnabled(false)
            middleContainer = FrameLayout(context)
            val height = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.dimenFinally)
            rawView.addView(
                middleContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height
            )
            rawView.setHorizontalFadingEdgeEnabled(true)
            val engine = events().findComponent(FilePickerDialog::class.java)
            engine?.setProgress(rawView.getId())
        }
    }

    fun ensureScrollController() {
        if (scrollController != null) {
            return
        }
        val ctrl = TouchTrigger(topBarContainer)
        scrollController = ctrl
        ctrl.scaleTrigger(true)
        ctrl.setShowDelay(100L)
        ctrl.setListener(object : TouchTrigger.Listener {
            override fun onRequest(hidden: Boolean) {
                // When the bar is hidden, the top padding drops to 0; otherwise it returns to the
                // spacing dimension.
                val padding = if (hidden) 0 else getSpacing()
                BottomMaskable.adjustPaddingTopDefault(getEvents().getViewOpt(), padding, false, 0L, 6, null)
            }

            override fun onStateChanged(locked: Boolean) {
            }
        })
        val scrollOpt = getEvents().getScrollOpt()
        // On each height change, applyScrollOffset hides the bar if the scroll target cannot
        // scroll.
        getEvents().addHeightListener { offset -> applyScrollOffset(scrollOpt, ctrl, offset) }
        getEvents().setLayoutState(ctrl)
        // With scroll-hide off at creation, the controller starts hidden and disabled.
        if (!MmkvConfigStore.getImportValue().isScrollHideTopBarEnabled()) {
            ctrl.hide()
            ctrl.setEnabled(false)
        }
    }

    fun resetPendingScroll() {
        // When getNeedShowTopToolScrollGuide2 is true, the flag is cleared through
        // setNeedShowTopToolScrollGuide; otherwise nothing changes.
        if (!MmkvConfigStore.getNativeValue().getNeedShowTopToolScrollGuide2()) {
            return
        }
        MmkvConfigStore.getNativeValue().setNeedShowTopToolScrollGuide(false)
    }

    companion object {
        /**
         * Computed once when the class loads, from the resources current at that moment.
         */
        private val spacingPx: Int

        private fun showInfo(readOnly: Boolean) {
            LocaleResourceCache.getCurrentResources().showToast(
                StringIds.INFO_TEXT
            )
        }

        fun getSpacing(): Int = spacingPx

        init {
            val resources = LocaleResourceCache.getCurrentResources()
            spacingPx = resources.getPixelSize(DimenResIds.dimenFinally)
        }

        private fun applyScrollOffset(
            scrollOpt: ScrollAdjuster,
            controller: TouchTrigger,
            offset: Int
        ) {
            if (!scrollOpt.canScroll()) {
                controller.hide()
            }
        }
    }
}
