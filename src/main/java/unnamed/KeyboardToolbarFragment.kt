package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keyboard-mode toolbar.
 *
 * Inflates the three-list toolbar view and places it on top of the soft keyboard
 * on each keyboard status ([ViewState]). When the keyboard is hidden it hands over to the
 * home state [PopupLayoutHelper].
 */
class KeyboardToolbarFragment : ComponentPresenter(null) {

    private lateinit var toolUpdater: RecyclerSelectionHandler
    private lateinit var bar: ThreeListBinding

    private var isTransitioning = false

    private var isInputActive = false

    /** Mode last applied to the list adapters. */
    private var lastMode = ResourceIds.editorBarDefault

    override fun onInit() {
        super.onInit()
        navigate(ToolPanelFragment::class.java, null, false)
    }

    // ========== TOOL MANAGEMENT ==========

    /**
     * Display the tools of [xy] in the three lists.
     * Nothing happens when [xy] is already shown, unless [force] is set.
     */
    fun bindTools(xy: LayoutItem, force: Boolean = false) {
        // Identity check: an equal but distinct LayoutItem still rebinds; only the instance
        // already selected is skipped.
        if (force || toolUpdater.selection !== xy) {
            toolUpdater.setSelection(xy)

            setItems(bar.thirdList, xy.thirdRow, true)
            // The middle list is not resized to its content, so with many items it can scroll;
            // scheduleScrollHint scrolls this list.
            setItems(bar.secondList, xy.secondRow, false)
            setItems(bar.firstList, xy.firstRow, true)

            scheduleScrollHint()
        }
    }

    /**
     * Put items into one list and, if [resize] is set, resize it to fit content.
     * The RecyclerView width then matches the size needed for all items.
     */
    fun setItems(view: RecyclerView, list: List<ActionType>, resize: Boolean = true) {
        val adapter = view.adapter as ToolAdapter
        adapter.setItems(list)
        if (resize) {
            view.layoutParams = view.layoutParams.apply {
                // Width is item count times item size, e.g. 5 items at an itemSize of 48 give 240;
                // an empty list gives width 0.
                width = adapter.itemCount * AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolWidth)
            }
        }
    }

    /** Setup one list as a horizontal row backed by a [ToolAdapter]. */
    fun setupRecycler(view: RecyclerView) {
        with(view) {
            // With no item animator, the rows rebound by updateAdapterMode change without
            // animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ToolAdapter(component).apply {
                // New adapters start on the mode read in onEnter, so lastMode must be set before
                // setupRecycler runs.
                setTintColor(lastMode)
            }
        }
    }

    // ========== LIFECYCLE ==========

    /** On a configuration change, hand over to the home state [PopupLayoutHelper]. */
    override fun onConfigChanged(configuration: Configuration) {
        super.onConfigChanged(configuration)
        navigate(PopupLayoutHelper::class.java, null, false)
    }

    /** Inflates the toolbar, attaches it to the container and sets up the three lists. */
    override fun onEnter() {
        super.onEnter()
        // The toolbar keeps this state, so the bar is built on the first entry only.
        if (::bar.isInitialized) return
        lastMode = component.getCurrentPage()

        // Inflating against the container without attaching gives the root layout params from that
        // parent, which the height assignment below needs; addView attaches it afterwards.
        bar = ThreeListBinding.inflate(
            component.requireActivity().layoutInflater,
            component.getContainer(),
            false
        )
        bar.root.layoutParams = bar.root.layoutParams.apply {
            height = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight)
        }
        component.getContainer().addView(bar.root)
        component.setAnchorView(bar.root)

        setupRecycler(bar.thirdList)
        setupRecycler(bar.secondList)
        setupRecycler(bar.firstList)
        // Created only after the three lists have adapters; bindTools and the lists need onEnter
        // to have run first, since both fields are lateinit.
        toolUpdater = RecyclerSelectionHandler(bar, null)
        component.attachListener(toolUpdater)

        component.events().findComponent(FilePickerDialog::class.java)?.setProgress(ResourceIds11.toolsProgress)
    }

    /**
     * Handles a keyboard status ([ViewState]): moves the toolbar above the keyboard
     * and refreshes the lists.
     */
    override fun onResult(params: Any?) {
        super.onResult(params)
        // Any other params type fails here, before anything moves.
        val ck = params as? ViewState
            ?: throw IllegalArgumentException("Params " + params + " should be an instance of KeyboardStatus")

        component.setAnchorVisible(true)
        // Remember whether we came from the hardware toolbar or the search panel
        isTransitioning = targetClass == PopupLayoutHelper::class.java
        // Input is also active when the previous step was the hardware toolbar, not just the
        // search panel.
        isInputActive = isTransitioning || targetClass == ToolbarSearchPanel::class.java
        // The transition flags are only read inside updateOrientation, so they must be set before
        // this call and isTransitioning is cleared right after.
        updateOrientation(ck)

        // Reset transition tracking
        isTransitioning = false
        // Refresh list arrangement & selection for current mode
        bindTools(component.getOrCreateSession())
        // Apply current mode selection styling
        applyModeToRecyclers()
    }

    /** Switches to [ToolbarSearchPanel] when index 0 is selected. */
    override fun onIndexChanged(i: Int) {
        super.onIndexChanged(i)
        if (i == 0) {
            navigate(ToolbarSearchPanel::class.java, null, false)
        }
    }

    /** Stops the toolbar's slide when leaving. */
    override fun onExit() {
        super.onExit()
        component.cancelAnimation()
    }

    // ========== POSITION & ANIMATION ==========

    /**
     * Place the toolbar directly above the keyboard, animating from its current position.
     * When the keyboard is hidden, hand over to the home state [PopupLayoutHelper].
     */
    override fun updateOrientation(ck: ViewState) {
        super.updateOrientation(ck)
        if (!ck.isShowing) {
            // Keyboard hidden: switch to the home state.
            navigate(PopupLayoutHelper::class.java, null, false)
            return
        }

        // Calculate where to place toolbar top edge (just at keyboard top)
        val spaceAboveKeyboard = ck.anchorBottom - component.getScreenY()
        val currentY = component.getContainer().y
        // Example: keyboard height 800, screen Y 100 and container y 50 give 750; with a toolbar
        // height of 48 the target Y is 702.
        val spaceAtBottom = spaceAboveKeyboard + component.getContainer().y

        // Toolbar height
        val singleRow = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight).toFloat()
        // Target Y: toolbar bottom at the keyboard top
        val desiredY = spaceAtBottom - singleRow
        // Coming from the hardware toolbar while still above the target?
        val switchedRaisedState = isTransitioning && currentY < desiredY
        // Start point of the animation
        var safeStop = if (switchedRaisedState) {
            // Starts one toolbar height below the target (750 for a target of 702), so the bar
            // slides up from the keyboard top rather than down from above.
            desiredY + singleRow
        } else {
            currentY
        }

        // Animate to new position
        component.animateY(safeStop, desiredY, isInputActive)
        component.getContainer().visibility = View.VISIBLE
    }

    // ========== MODE SELECTION HELPERS ==========

    /**
     * Applies the component's current mode to the three adapters when it differs
     * from the last applied one.
     */
    private fun applyModeToRecyclers() {
        val mode = component.getCurrentPage()
        // Skipping an unchanged mode avoids rebinding every row on each keyboard event.
        if (mode == lastMode) return
        // Update each adapter's selection id and refresh its rows.
        updateAdapterMode(bar.thirdList,  mode)
        updateAdapterMode(bar.secondList, mode)
        updateAdapterMode(bar.firstList,  mode)
        // Recorded only after all three adapters have the new mode.
        lastMode = mode
    }

    fun updateAdapterMode(view: RecyclerView, mode: Int) {
        val adapter = view.adapter as ToolAdapter
        adapter.setTintColor(mode)
        val count = adapter.itemCount
        // An empty adapter is skipped; the payload lets rows take a partial rebind instead of a
        // full one.
        if (count > 0) adapter.notifyItemRangeChanged(0, count, 1)
    }

    /**
     * While the bottom tool scroll guide is due, clears it and, after a second,
     * scrolls the middle list to its last item to show that it scrolls.
     */
    private fun scheduleScrollHint() {
        if (!AppPreferences.INSTANCE.getNeedShowBottomToolScrollGuide2()) return
        // Cleared before posting, so the hint is scheduled at most once, even if the activity is
        // gone when the delay ends.
        AppPreferences.INSTANCE.setNeedShowBottomToolScrollGuide(false)

        // Wait a moment, then go to last item to hint it's scrollable
        bar.secondList.postDelayed({
            val activity = component.getActivity()
            // Do not run if activity is gone or finishing
            if (activity == null || activity.isFinishing) return@postDelayed
            // Scroll to last item
            val count = bar.secondList.adapter?.itemCount ?: 0
            // Scrolls only when there are more than three items.
            if (count > 3) bar.secondList.scrollToPosition(count - 1)
        }, 1000L)
    }
}
