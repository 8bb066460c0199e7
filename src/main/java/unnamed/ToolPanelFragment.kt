/*
 * Shows a grid of tool buttons in the editor's container below the keyboard toolbar and sizes it
 * to the space left on screen. onEnter builds the grid only once, picking a column count from the
 * orientation and a config flag, and derives maxHeight from the cell width. updateTools and
 * ToolUpdater push the current LayoutItem's fourth row into the ImageAdapter and refresh single
 * items. onConfigChanged hides the container, and updateOrientation and adjustHeight then resize
 * the grid, move the container up when space is short, and show it again.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager

class ToolPanelFragment : ComponentPresenter(null) {

    private lateinit var binding: RecyclerBinding
    private lateinit var toolUpdater: ToolUpdater
    private var maxHeight: Int? = null
    private var stateForView: Int = ResourceIds.editorBarDefault

    private companion object {
        /**
         * The pixel size of 32dp, rounded half up; at a density of 3 it is 96.5.
         */
        @JvmStatic
        private val itemSpacing: Float = AppContext2.getResources().displayMetrics
            .density * 32f + 0.5f
    }

    override fun onEnter() {
        super.onEnter()
        // The toolbar keeps this state, so the grid is built on the first entry only.
        if (::binding.isInitialized) return
        stateForView = component.getCurrentPage()
        binding = RecyclerBinding.inflate(
            component.requireBaseActivity().getLayoutInflater(),
            component.getContainer(),
            false
        )
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Offsets the grid by the toolbar's height so that it sits under the toolbar in the
        // container.
        lp.topMargin = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        component.getContainer().addView(binding.root, lp)

        val recycler = binding.recycler
        recycler.itemAnimator = null

        val ctx = binding.root.context
        val isLand = DeviceInfo2.isLandscape(ctx)

        // The screen's width in either orientation.
        val estimatedHeight = DeviceInfo2.getScreenWidth(ctx)
        val colSpan = if (!isLand) 5 else 8
        // Five or eight columns depending on orientation, raised to ten or twelve when the config
        // flag is set.
        val columns = if (DeviceInfo2.isConfigFlagEnabled(ctx)) {
            if (!isLand) 10 else 12
        } else {
            colSpan
        }

        val spacing = AppContext2.getInstance()
            .getDimensionPixelSize(DimenIds.gridSpacing)
        val normalizedHeight = estimatedHeight - spacing - spacing

        // Gives the cell width minus one spacing. For a width of 1080, spacing 8 and 5 columns,
        // this is 1064 / 5 - 16 + 8 = 204, and with itemSpacing 96.5 maxHeight becomes (204 +
        // 96.5) * 1.5 = 450.
        val contentH = normalizedHeight / columns - (spacing shl 1) + spacing
        maxHeight = ((contentH + itemSpacing) * 1.5f).toInt()

        recycler.layoutManager = GridLayoutManager(component.requireContext(), columns)
        val adapter = ImageAdapter(component)
        adapter.setTintColor(stateForView)
        recycler.adapter = adapter
        toolUpdater = ToolUpdater(binding)
        component.attachListener(toolUpdater)
    }

    override fun onInit() {
        super.onInit()
        component.events().requireComponent(Showable::class.java).setShowing(false)
    }

    override fun onHidden() {
        super.onHidden()
        navigate(PopupLayoutHelper::class.java, null, false)
    }

    override fun navigateToHome() = run { onInit(); true }

    override fun onConfigChanged(config: Configuration) {
        super.onConfigChanged(config)
        // Stays hidden until adjustHeight or updateOrientation sizes the panel for the new
        // configuration and makes it visible again.
        component.getContainer().setVisibility(View.INVISIBLE)

    }

    override fun onInterceptTouch(
        event: View,
        context: ActionType
    ): Boolean {
        val tool = toolUpdater.currentTool
        val classify = tool?.findColumn(context)?.first
        // Any column other than OTHER dismisses the panel through onInit and consumes the touch;
        // this includes the null result when no tool is set.
        if (classify != LayoutItem.Column.OTHER) {
            onInit()
            return true
        }
        return false
    }

    fun updateTools(tool: LayoutItem) {
        // For the same instance, only the history items are redrawn in place; a different tool
        // replaces the adapter's whole list.
        if (toolUpdater.currentTool === tool) {
            for (t in tool.fourthRow) {
                if (t.isHistory()) {
                    toolUpdater.onUpdate(t)
                }
            }
        } else {
            toolUpdater.currentTool = tool
            (binding.recycler
                .adapter!! as ImageAdapter)
                .setItems(tool.fourthRow)
        }
    }

    fun adjustHeight(): Int {
        val view = component.getContainer().parent
        val bottom = (view as? View)?.bottom
        val maxHeight = maxHeight
        if (bottom == null || bottom <= 0) {
            return 0
        }
        val activity = component.activity
        // The bottom system-bar inset, taken as 0 in immersive mode or when there is no activity,
        // decor view or root insets.
        val insets = if (activity == null || !ActivityUtils.isImmersive(activity)) {
            component.activity?.window?.peekDecorView()
                ?.let { view ->
                    ViewCompat.getRootWindowInsets(view)
                        ?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom
                }
        } else {
            0
        } ?: 0
        // The free height from the container's top to the parent's bottom, less the bottom inset
        // and the toolbar height.
        val dy = bottom - component.getContainer().getY() - insets - AppContext2.getInstance()
            .getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        return if (maxHeight == null) {
            0
        } else if (dy < maxHeight) {
            // When space is short, the container moves up by the shortfall, never above y 0, and
            // the grid takes maxHeight. With maxHeight 450 and dy 300, it moves up 150 and 150 is
            // returned.
            val f = component.getContainer().getY() - (maxHeight - dy)
            val y = maxOf(f, 0f)
            component.animateY(component.getContainer().getY(), y, true)
            val jump = (maxHeight - dy).toInt()
            val layoutParams = binding.recycler.getLayoutParams() as ViewGroup.LayoutParams
            layoutParams.height = maxHeight
            binding.recycler.setLayoutParams(layoutParams)
            jump
        } else {
            // With enough room the grid stretches to fill dy; when dy equals maxHeight, the height
            // is left unchanged.
            if (dy > maxHeight) {
                val layoutParams = binding.recycler.getLayoutParams() as ViewGroup.LayoutParams
                layoutParams.height = dy.toInt()
                binding.recycler.setLayoutParams(layoutParams)
            }
            0
        }.also {
            // Runs for every branch after the early return, so the container is shown even while
            // maxHeight is still null.
            component.getContainer().setVisibility(View.VISIBLE)
        }
    }

    override fun onResult(args: Any?) {
        super.onResult(args)
        component.setAnchorVisible(true)
        component.events().requireComponent(Showable::class.java).hide()
        updateTools(component.getOrCreateSession())
        syncViewMode()
    }

    override fun onIndexChanged(mode: Int) {
        super.onIndexChanged(mode)
        if (mode == 0) {
            navigate(ToolbarSearchPanel::class.java, null, false)
        }
    }

    override fun onExit() {
        super.onExit()
        binding.root.setVisibility(View.INVISIBLE)
        component.cancelAnimation()
    }

    override fun updateOrientation(viewport: ViewState) {
        // A showing viewport hands control over to KeyboardToolbarFragment. Otherwise the bottom
        // mask offset adds adjustHeight's upward shift to the recorded keyboard margin.
        if (viewport.isShowing) {
            super.updateOrientation(viewport)
            navigate(KeyboardToolbarFragment::class.java, viewport, false)
            return
        }
        val stateOffset = adjustHeight()
        val excludeDrawablePadding =
            component.events().requireComponent(Showable::class.java)
        val baseOffset = excludeDrawablePadding.getRecordedKeyboardMargin(viewport.overlapHeight)
        val offset = baseOffset + stateOffset
        BottomMaskable.adjustBottomMaskDefault(
            component.getEditor().viewOpt,
            viewport.overlapHeight, offset, true, false, 8, null
        )
        component.getContainer().setVisibility(View.VISIBLE)
        binding.root.setVisibility(View.VISIBLE)
    }

    private fun syncViewMode() {
        val currentState = component.getCurrentPage()
        // Skips the work when the page matches the tint already applied; otherwise every item is
        // notified with payload 1.
        if (currentState == stateForView) return
        val adapter = binding.recycler.adapter!! as ImageAdapter
        adapter.setTintColor(currentState)
        val count = adapter.itemCount
        if (count > 0) {
            adapter.notifyItemRangeChanged(0, count, 1)
        }
        stateForView = currentState
    }

    /**
     * The listener attached in onEnter; currentTool is the LayoutItem whose row the adapter shows,
     * and updateTools sets it.
     */
    internal class ToolUpdater(
        private val binding: RecyclerBinding,
        var currentTool: LayoutItem? = null
    ) : ListenerCallbacks {
        override fun onReset() {
            val adapter = binding.recycler.adapter
            adapter?.let { IntentUtilsKt.notifyAdapterItemChanged(it, 2) }
        }

        override fun onUpdate(tool: ActionType) {
            val adapter = binding.recycler.adapter!! as ImageAdapter
            // Tools not in the adapter's list are ignored, and a match is redrawn with payload 0.
            val index = adapter.items.indexOf(tool)
            if (index >= 0) {
                adapter.notifyItemChanged(index, 0)
            }
        }
    }
}
