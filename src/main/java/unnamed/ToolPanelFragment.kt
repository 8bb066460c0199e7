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
    private var stateForView: Int = ResourceIds25.nativeId

    private companion object {
        @JvmStatic
        private val itemSpacing: Float = AppSettings.getOrCreate()
            .xdpi * 32f + 0.5f
    }

    override fun onEnter() {
        super.onEnter()
        stateForView = component.getCurrentPage()
        binding = RecyclerBinding.inflate(
            component.requireBaseActivity().getLayoutInflater(),
            component.getEntryView(),
            false
        )
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = PreferenceHolder.getExtra().getToken().createExtra()
        component.getEntryView().addView(binding.root, lp)

        val recycler = binding.recycler
        recycler.itemAnimator = null

        val ctx = binding.root.context
        val isLand = AppInfoUtils.isLandscape(ctx)
        val settings = AppSettings.getOrCreate()

        val estimatedHeight = if (isLand) settings.maxFlingVelocity else settings.ydpi
        val colSpan = if (!isLand) 5 else 8
        val columns = if (AppInfoUtils.isFeatureEnabled(ctx)) {
            if (!isLand) 10 else 12
        } else {
            colSpan
        }

        val spacing = StringProvider.getInstance()
            .getDimensionPixelSize(ResourceIds8.staticId)
        val normalizedHeight = estimatedHeight - spacing - spacing

        // Since spacing shl 1 is twice spacing, the net effect is to subtract one spacing. For
        // example, a height of 1000 over 5 columns with spacing 8 gives 200 - 16 + 8 = 192.
        val contentH = normalizedHeight / columns - (spacing shl 1) + spacing
        // This stays null until onEnter runs, and adjustHeight returns 0 while it is null.
        maxHeight = ((contentH + itemSpacing) * 1.5f).toInt()

        recycler.layoutManager = GridLayoutManager(component.resolveContext(), columns)
        val adapter = ImageAdapter(component)
        adapter.setTintColor(stateForView)
        recycler.adapter = adapter
        toolUpdater = ToolUpdater(binding)
        component.attachListener(toolUpdater)
    }

    override fun onInit() {
        super.onInit()
        component.events().getInstance(Showable::class.java).show()
    }

    override fun onPause() {
        super.onPause()
        BaseFragment3.moveTo(this, PopupLayoutHelper::class.java)
    }

    override fun onStatePopped() = run { onInit(); true }

    override fun onConfigChanged(config: Configuration) {
        super.onConfigChanged(config)
        // The entry view is hidden after a configuration change until adjustHeight or
        // updateOrientation shows it again.
        component.getEntryView().setVisibility(View.INVISIBLE)

    }

    override fun onInterceptTouch(
        event: View,
        context: TextStyle
    ): Boolean {
        val tool = toolUpdater.currentTool
        val classify = tool?.classify(context)
        // With no current tool, classify is null, which is not OTHER, so the touch is also
        // consumed and onInit runs.
        if (classify != LayoutItem.Kind.OTHER) {
            onInit()
            return true
        }
        return false
    }

    fun updateTools(tool: LayoutItem) {
        // The check is by identity. The same instance only loses its removable tools, while a
        // different instance replaces the adapter items.
        if (toolUpdater.currentTool === tool) {
            for (t in tool.tools) {
                if (t.isRemovable) {
                    toolUpdater.removeTool(t)
                }
            }
        } else {
            toolUpdater.currentTool = tool
            (binding.recycler
                .adapter!! as ImageAdapter)
                .setItems(tool.tools)
        }
    }

    fun adjustHeight(): Int {
        val view = component.getEntryView().parent
        val bottom = (view as? View)?.bottom
        val maxHeight = maxHeight
        // This early return skips the setVisibility call in also, so the entry view keeps its
        // current visibility.
        if (bottom == null || bottom <= 0) {
            return 0
        }
        val activity = component.activity
        // Full screen uses no inset. Otherwise the bottom system-bar inset is used, or 0 when the
        // decor view or insets are unavailable.
        val insets = if (activity == null || !Layouts.isFullScreen(activity)) {
            component.activity?.window?.peekDecorView()
                ?.let { view ->
                    ViewCompat.getRootWindowInsets(view)
                        ?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom
                }
        } else {
            0
        } ?: 0
        // The same createExtra value is used as the top margin in onEnter.
        val dy = bottom - component.getEntryView().getY() - insets - PreferenceHolder.getExtra()
            .getToken().createExtra()
        return if (maxHeight == null) {
            0
        } else if (dy < maxHeight) {
            val f = component.getEntryView().getY() - (maxHeight - dy)
            val y = RangeUtils.maxFloat(f, 0f)
            component.setTranslationY(component.getEntryView().getY(), y)
            val jump = (maxHeight - dy).toInt()
            val layoutParams = binding.recycler.getLayoutParams() as ViewGroup.LayoutParams
            layoutParams.height = maxHeight
            binding.recycler.setLayoutParams(layoutParams)
            jump
        } else {
            // When dy equals maxHeight, the recycler height is left untouched.
            if (dy > maxHeight) {
                val layoutParams = binding.recycler.getLayoutParams() as ViewGroup.LayoutParams
                layoutParams.height = dy.toInt()
                binding.recycler.setLayoutParams(layoutParams)
            }
            0
        }.also {
            component.getEntryView().setVisibility(View.VISIBLE)
        }
    }

    override fun onResume(args: Any?) {
        super.onResume(args)
        component.setAnchorVisible(true)
        component.events().getInstance(Showable::class.java).hide()
        updateTools(component.getOrCreateSession())
        syncViewMode()
    }

    override fun onModeChanged(mode: Int) {
        super.onModeChanged(mode)
        // Only mode 0 leaves this panel.
        if (mode == 0) {
            BaseFragment3.moveTo(this, DefaultPanelFragment::class.java)
        }
    }

    override fun onExit() {
        super.onExit()
        binding.root.setVisibility(View.INVISIBLE)
        component.cancelAnimation()
    }

    override fun updateOrientation(viewport: ViewportInfo) {
        if (viewport.isShowing) {
            super.updateOrientation(viewport)
            BaseFragment3.moveTo(this, KeyboardToolbarFragment::class.java, viewport)
            return
        }
        // The shortfall from adjustHeight is added to the base offset so the bottom mask clears
        // the raised panel.
        val stateOffset = adjustHeight()
        val excludeDrawablePadding =
            component.events().getInstance(Showable::class.java)
        val baseOffset = excludeDrawablePadding.scrollToPosition(viewport.orientation)
        val offset = baseOffset + stateOffset
        AdjustableMask.adjustBottomMask(
            component.getEvent().viewOpt,
            viewport.orientation, offset, true
        )
        component.getEntryView().setVisibility(View.VISIBLE)
        binding.root.setVisibility(View.VISIBLE)
    }

    private fun syncViewMode() {
        val currentState = component.getCurrentPage()
        // The tint is refreshed only when the page has changed. Payload 1 asks for a partial
        // rebind of every item.
        if (currentState == stateForView) return
        val adapter = binding.recycler.adapter!! as ImageAdapter
        adapter.setTintColor(currentState)
        val count = adapter.getCount()
        if (count > 0) {
            adapter.notifyItemRangeChanged(0, count, 1)
        }
        stateForView = currentState
    }

    internal class ToolUpdater(
        private val binding: RecyclerBinding,
        var currentTool: LayoutItem? = null
    ) : ToolListener {
        override fun clearSelection() {
            val adapter = binding.recycler.adapter
            adapter?.let { notifyAdapterItemChanged(it, 2) }
        }

        override fun removeTool(tool: TextStyle) {
            val adapter = binding.recycler.adapter!! as ImageAdapter
            val index = adapter.indexOf(tool)
            // A negative index means the tool is not in the adapter, so nothing is notified.
            if (index >= 0) {
                adapter.notifyItemRemoved(index, 0)
            }
        }
    }
}
