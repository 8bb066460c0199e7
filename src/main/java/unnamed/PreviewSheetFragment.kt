/*
 * Drives a preview bottom sheet whose two-page ViewPager shows an info grid on page 0 and a
 * horizontal action list on page 1. onReady builds both lists and the page listener, then adds
 * back and next buttons to the host dialog's coordinator layout. Each page change is forwarded to
 * the presenter, posts a sheet switch, toggles the buttons and stops the next-button hint
 * animation. The hint is then marked blocked in mmkvStore, so later sheets skip it. Action clicks
 * are handled by the callback factory when it can, otherwise by the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import core.kit.widget.state.StateLayout

class PreviewSheetFragment : BindingFragment(), ViewPagerBottomSheetBehavior.new_ {
    private lateinit var actionAdapter: GridAdapter
    private lateinit var infoAdapter: ItemAdapter
    /**
     * When set, o1 returns this view for page 1 instead of previewStateLayout.
     */
    private var actionView: View? = null

    private val actionRecyclerView: RecyclerView by bindView(R.id.action_recycler_view)
    private val infoRecyclerView: RecyclerView by bindView(R.id.info_recycler_view)
    private val viewPager: ViewPager by bindView(R.id.view_pager)

    private val previewStateLayout: StateLayout by bindView(R.id.preview_state_layout)
    private lateinit var backBtn: View
    private lateinit var nextBtn: View
    /**
     * Holds the next button while its hint animation may be running, so clearAnimationState can
     * stop it.
     */
    private var animatedView: View? = null
    private fun setupInfoList() {
        infoRecyclerView.layoutManager = GridLayoutManager(actionRecyclerView.context, 2)
        infoAdapter = ItemAdapter(previewHost.presenter().infoItems())
        infoRecyclerView.adapter = infoAdapter
    }

    private fun setupNavButtons() {
        // Returns early when the host dialog is not a PreviewHost, leaving backBtn and nextBtn
        // uninitialized, which updateNavButtons checks for.
        val host = findHostDialog() as? PreviewHost ?: return
        val layout = host.sheet().coordinator

        // Converts dp to px with rounding, e.g. at density 2.0 the height is 64 × 2 + 0.5 = 128.5,
        // giving 128 px, and the width is 96 px.
        val heightPx = (64f * DisplayProperties.physical().density + 0.5f).toInt()
        val widthPx = (48f * DisplayProperties.physical().density + 0.5f).toInt()
        backBtn = createNavButton(layout, widthPx, heightPx, reverse = true)
        nextBtn = createNavButton(layout, widthPx, heightPx, reverse = false)
        // Must run after both buttons exist, because it reads nextBtn.
        focusNextButton()
    }

    private fun createNavButton(
        layout: CoordinatorLayout,
        width: Int,
        height: Int,
        reverse: Boolean
    ): AppCompatImageButton {
        val button = AppCompatImageButton(layout.context)
        button.setImageResource(if (reverse) R.drawable.ic_nav_back else R.drawable.ic_nav_next)
        button.setBackgroundResource(R.drawable.bg_nav_button)
        button.imageTintList = ContextCompat.getColorStateList(layout.context, R.color.nav_button_tint)
        val padding = (16f * DisplayProperties.physical().density + 0.5f).toInt()
        button.updatePaddingRelative(
            start = if (reverse) 0 else padding,
            end = if (reverse) padding else 0
        )
        // Back leads to page 0 and next to page 1, and each button starts INVISIBLE (still taking
        // up space) while the pager is already on its destination.
        val destination = if (reverse) 0 else 1
        button.setOnClickListener { viewPager.setCurrentItem(destination, true) }
        button.visibility = if (viewPager.currentItem != destination) View.VISIBLE else View.INVISIBLE

        button.layoutParams = CoordinatorLayout.LayoutParams(width, height).also {
            val hGravity = if (reverse) Gravity.START else Gravity.END
            it.gravity = Gravity.BOTTOM or hGravity
        }
        layout.addView(button)
        Analytics.tracker().attach().trackView(button)
        return button
    }

    private fun setupPager() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                previewHost.presenter().onPageSelected(position)
                viewPager.post { requestActionSwitch() }
                updateNavButtons(position)
                // Passing true means any page selection, including a swipe, permanently blocks the
                // hint.
                clearAnimationState(true)
            }
        })
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        previewHost.sheet().observeBehavior(R.id.view_pager) { it.F0(this) }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Passing false stops the animation on destruction without marking the hint as blocked.
        clearAnimationState(false)
    }

    override fun onReady() {
        super.onReady()
        setupActionList()
        setupInfoList()
        setupPager()
        setupNavButtons()
    }

    private fun setupActionList() {
        // For example, a maxWidthDp of 400 with a paddingStart of 16 gives 384 / 4.8 = 80 for
        // itemSize, then 80 / 0.8333333 gives an itemHeight of 96, and the list height is 96 plus
        // the vertical padding.
        val itemSize = ((DisplayProperties.physical().maxWidthDp - actionRecyclerView.paddingStart) / 4.8f).toInt()
        val itemHeight = (itemSize / 0.8333333f).toInt()
        val recyclerHeight = actionRecyclerView.paddingBottom + actionRecyclerView.paddingTop + itemHeight
        actionRecyclerView.updateLayoutParams { height = recyclerHeight }
        actionRecyclerView.layoutManager = LinearLayoutManager(actionRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val host = previewHost
        val presenter = host.presenter()
        val factory = host.callbackFactory()

        val items = host.presenter().actionItems().filter { action -> host.shouldShowAction(action, factory) }
        actionAdapter = GridAdapter(items, itemSize, itemHeight)
        actionRecyclerView.adapter = actionAdapter
        actionAdapter.setOnItemClickListener { anchor, index -> onActionItemClick(factory, host, presenter, anchor, index) }
    }

    /**
     * An action is shown only when it is visible in this host and the factory also accepts it for
     * the host's target.
     */
    private fun PreviewHost.shouldShowAction(action: Item2, factory: CallbackFactory): Boolean {
        if (!action.isVisibleIn(this)) return false
        if (!factory.shouldApply(this, target(), action)) return false
        return true
    }

    private fun onActionItemClick(factory: CallbackFactory, host: PreviewHost, presenter: PreviewPresenter, anchor: View, index: Int) {
        // The cast throws if the adapter holds an item that is not an Item2.
        val action = actionAdapter[index] as Item2
        // When the factory can handle the action, the presenter is not consulted at all.
        if (factory.canHandle(host, host.target(), action)) {
            factory.onHandled(host, host.target(), action, true)
            return
        }
        val deleted = presenter.handleAction(action, anchor)
        factory.onHandled(host, host.target(), action, false)
        // The dialog is dismissed whenever handleAction returns false.
        if (!deleted) findHostDialog()?.dismiss()
    }

    override fun o1(target: View): View? {
        // Picks the view for the current page; any position other than 0 or 1 yields null.
        return when (viewPager.currentItem) {
            0 -> infoRecyclerView
            1 -> actionView ?: previewStateLayout
            else -> null
        }
    }

    private fun clearAnimationState(scrolled: Boolean) {
        if (scrolled) {
            // The flag persists in mmkvStore, so focusNextButton will skip the hint from then on.
            mmkvStore().setBlocked(true)
        }
        animatedView?.clearAnimation()
        animatedView = null
    }

    private fun focusNextButton() {
        if (mmkvStore().isBlocked()) return
        // The hint only runs while nextBtn is visible, i.e. while the pager is not on page 1.
        val view = nextBtn.takeIf { it.isVisible } ?: return
        view.post { animateNextButton(view) }
        animatedView = view
    }

    private fun animateNextButton(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.next_button_hint))
    }

    fun onInfoRemoved(item: OperationInfo) {
        // Does nothing when the adapter does not contain the item.
        val index = infoAdapter.indexOf(item).takeIf { it >= 0 } ?: return
        infoAdapter.insertAt(item, index)
    }

    private fun updateNavButtons(position: Int) {
        // Guards against setupNavButtons having returned early before creating the buttons.
        if (!::nextBtn.isInitialized || !::backBtn.isInitialized) return
        val isBackVisible = position != 0
        backBtn.visibility = if (isBackVisible) View.VISIBLE else View.INVISIBLE
        // Exactly one button is visible: next on page 0, back on every other page.
        nextBtn.visibility = if (isBackVisible) View.INVISIBLE else View.VISIBLE
    }

    override val previewHost: PreviewHost
        get() = super.requireHost()!! as PreviewHost

    fun setActionView(view: View) {
        actionView = view
        // Posted, as on the page-change path, so the sheet switch runs in a later turn of the main
        // loop.
        viewPager.post(::requestActionSwitch)
    }

    private fun requestActionSwitch() {
        previewHost.sheet().switchSheet()
    }

    companion object
}
