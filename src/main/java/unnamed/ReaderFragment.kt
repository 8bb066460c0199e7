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
 * Top bar of the editor. It builds one view per toolbar item from the current ToolbarLayout into
 * three areas: left, right, and a horizontally scrolling middle strip between them.
 */
class ReaderFragment : EditorFragment2(),
        ReaderCallbacks,
        ActionCallback2,
        ViewStateListener {

    private var scrollController: ScrollCoordinatorModel? = null
    private var locked: Boolean = false
    private var pendingForeground: Drawable? = null
    private var pendingHost: CardModel? = null
    private var model: ToolbarLayout? = null
    private var theme: BackgroundColor? = null
    private val topBarContainerDelegate = ViewBinder2.bindView(this, ResourceIds11.topBarContainer)
    val topBarContainer: FrameLayout by topBarContainerDelegate
    /**
     * An EnumMap holds one view per EditorMode. If a layout lists a mode twice, only its last view
     * is kept here, while both views stay added to the container.
     */
    private val viewsByItem = EnumMap<EditorMode, View>(EditorMode::class.java)
    private var middleScrollerView: HorizontalScrollView? = null
    private var middleContainer: FrameLayout? = null

    override fun onContentCreated(savedInstanceState: Bundle?) {
        super.onContentCreated(savedInstanceState)
        requireEditorActivity().setTitle(null)
        Dispatchers.DEFAULT.create()
            .clearFlags()
            .enable()
            .attachTo(topBarContainer)
        getEditorHost().getViewOpt().adjustPaddingTop(spacingPx, false)
        pendingForeground?.let { topBarContainer.setForeground(it) }
    }

    override fun onScrollSettingsChanged() {
        val ctrl = scrollController ?: return
        ctrl.reset()
        ctrl.setEnabled(MmkvConfigStore.getImportValue().isEnabled())
    }

    /**
     * The controller is created before the layout is built. flushPending runs last so a queued
     * state binds to the freshly created item views.
     */
    override fun invoke() {
        ensureScrollController()
        configureViewOpt()
        rebuildLayout(getCurrentModel())
        flushPending()
    }

    /**
     * This only runs when the import setting is enabled. If the controller state is not a
     * SwipeDetector, the cooldown is skipped.
     */
    override fun onPopupShown(popup: ViewState) {
        if (popup.isShowing() && MmkvConfigStore.getImportValue().isEnabled()) {
            val state = scrollController?.getState()
            (state as? SwipeDetector)?.startCooldown(200L)
        }
    }

    fun isLocked(): Boolean = locked

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun getCurrentModel(): ToolbarLayout {
        // The saved layout is loaded once and cached. setModel replaces the cache.
        return model ?: ToolbarLayouts.currentLayout().also { model = it }
    }

    override fun setTheme(theme: BackgroundColor) {
        // An equal theme returns early, so repeated calls do not reset the background.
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

    override fun getItems(): List<EditorMode> = getCurrentModel().getAllItems()

    override fun applyContext(state: CardModel) {
        // This is an identity check, so only the same instance is skipped. A new but equal state
        // is still bound to every item view.
        if (pendingHost === state) {
            return
        }
        pendingHost = state
        viewsByItem.forEach { (mode, view) ->
            ToolbarLayouts.findItem(mode)?.onBindState(this, view, state)
        }
    }

    override fun setModel(newModel: ToolbarLayout?) {
        // Null means reset: null is saved, then currentLayout() is read back to get whatever
        // layout ToolbarLayouts now yields.
        val target = if (newModel == null) {
            ToolbarLayouts.saveLayout(null)
            ResourceToaster.showResourceMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.LAYOUT_RESET
            )
            ToolbarLayouts.currentLayout()
        } else {
            ToolbarLayouts.saveLayout(newModel)
            ResourceToaster.showResourceMessage(
                LocaleResourceCache.getCurrentResources(),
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
        ctrl.reset()
        // With the import setting off the controller stays disabled. Otherwise night mode on
        // disables it and night mode off enables it.
        if (!MmkvConfigStore.getImportValue().isEnabled()) {
            ctrl.setEnabled(false)
            return
        }
        ctrl.setEnabled(!enabled)
    }

    /**
     * Returns the summed widths of the added items, taken from getViewType. Example: widths 48 and
     * 40 give margins 0 and 48, and the method returns 88. Modes with no factory are skipped and
     * add no width.
     */
    fun addItemViews(container: FrameLayout, items: List<EditorMode>, leftAligned: Boolean): Int {
        var offset = 0
        for (mode in items) {
            val item = ToolbarLayouts.findItem(mode) ?: continue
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

    /**
     * An empty map returns without touching the containers. Otherwise the views are removed first,
     * then each stored view gets onBind, then the map is cleared.
     */
    fun clearItemViews() {
        if (viewsByItem.isEmpty()) {
            return
        }
        middleContainer?.removeAllViews()
        topBarContainer.removeAllViews()
        viewsByItem.forEach { (key, value) ->
            ToolbarLayouts.findItem(key)?.onBind(this, value)
        }
        viewsByItem.clear()
    }

    fun createLayoutParams(
        item: ListItemViewFactory,
        marginStart: Int,
        marginEnd: Int
    ): FrameLayout.LayoutParams {
        // Width comes from getViewType and height from getAltViewType. The same width value feeds
        // the running offset in addItemViews.
        val params = FrameLayout.LayoutParams(item.getViewType(), item.getAltViewType())
        params.marginStart = marginStart
        params.marginEnd = marginEnd
        return params
    }

    fun rebuildLayout(current: ToolbarLayout) {
        clearItemViews()
        val leftWidth = addItemViews(topBarContainer, current.getLeftItems(), true)
        // Right items are anchored at END with a growing marginEnd, so reversing keeps the
        // layout's order. Example: [A, B] puts B at the edge and A to its left.
        val rightItems = current.getRightItems().reversed()
        val rightWidth = addItemViews(topBarContainer, rightItems, false)
        val middleItems = current.getMiddleItems()
        // With no middle items, no scroller is added and resetPendingScroll is not reached.
        if (middleItems.isEmpty()) {
            return
        }
        ensureMiddleScroller()
        val height = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.dimenFinally)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // The margins equal the total left and right widths, so the scroller fills only the gap
        // between them. The sides must therefore be added first.
        params.marginStart = leftWidth
        params.marginEnd = rightWidth
        topBarContainer.addView(middleScrollerView!!, params)
        addItemViews(middleContainer!!, middleItems, true)
        resetPendingScroll()
    }

    fun flushPending() {
        val pending = pendingHost ?: return
        // pendingHost is cleared before applyContext so the identity check does not return early.
        pendingHost = null
        applyContext(pending)
    }

    override fun openSettingsScreen() {
        val snapshot = getCurrentModel()
        ContentListDialog.Companion.create(snapshot).show(activity)
    }

    fun configureViewOpt() {
        if (MmkvConfigStore.getImportValue().isReadOnly()) {
            val editorEngine = getEditorHost().getViewOpt()
            editorEngine.setReadOnly(true)
            ResourceToaster.showResourceMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.INFO_TEXT
            )
        }
        // This listener is registered on every call, whether or not read-only was applied.
        getEditorHost().getViewOpt().setOnChangeListener { showInfo(it) }
    }

    fun ensureMiddleScroller() {
        val existingHost = middleContainer
        val existingView = middleScrollerView
        // The scroller and its inner container are created once and reused across rebuilds.
        // clearItemViews empties the inner container.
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
            // The id is set on the view before this call because getId() is passed here.
            val engine = events().getOrCreate(FilePickerDialog::class.java)
            engine.setProgress(rawView.getId())
        }
    }

    /**
     * Created once. When the bar is hidden the top padding becomes 0, and when shown it becomes
     * spacingPx. The controller is disabled right after setup if the import setting is off.
     */
    fun ensureScrollController() {
        if (scrollController != null) {
            return
        }
        val ctrl = ScrollCoordinatorModel(topBarContainer)
        scrollController = ctrl
        ctrl.setAnimated(true)
        ctrl.setDuration(100L)
        ctrl.setListener(object : ScrollCoordinatorModel.Listener {
            override fun onScrollChanged(hidden: Boolean) {
                val padding = if (hidden) 0 else getSpacing()
                getEditorHost().getViewOpt().adjustPaddingTop(padding)
            }

            override fun onStateChanged(locked: Boolean) {
            }
        })
        val scrollOpt = getEditorHost().getScrollOpt()
        // Resets the controller whenever scrollOpt reports it is disabled.
        getEditorHost().setOnScrollOffsetChanged { offset -> applyScrollOffset(scrollOpt, ctrl, offset) }
        getEditorHost().setScrollController(ctrl)
        if (!MmkvConfigStore.getImportValue().isEnabled()) {
            ctrl.reset()
            ctrl.setEnabled(false)
        }
    }

    fun resetPendingScroll() {
        // Writes only when the flag is set, clearing it once.
        if (!MmkvConfigStore.getNativeValue().isPendingScroll()) {
            return
        }
        MmkvConfigStore.getNativeValue().setPendingScroll(false)
    }

    companion object {
        private val spacingPx: Int

        private fun showInfo(readOnly: Boolean) {
            ResourceToaster.showResourceMessage(
                LocaleResourceCache.getCurrentResources(),
                StringIds.INFO_TEXT
            )
        }

        fun getSpacing(): Int = spacingPx

        /**
         * Read once at class initialization. It uses the same dimension as the middle scroller's
         * height.
         */
        init {
            val resources = LocaleResourceCache.getCurrentResources()
            spacingPx = resources.getPixelSize(DimenResIds.dimenFinally)
        }

        private fun applyScrollOffset(
            scrollOpt: ScrollOptions,
            controller: ScrollCoordinatorModel,
            offset: Int
        ) {
            if (!scrollOpt.isEnabled()) {
                controller.reset()
            }
        }
    }
}
