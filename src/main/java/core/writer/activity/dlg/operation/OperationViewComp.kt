/*
 * Builds the body of a two-page operation dialog: a horizontal action list, a two-column info
 * grid, a ViewPager and back/next arrow buttons added to the host's CoordinatorLayout. Setup runs
 * when the view lifecycle is created, in the order actions, info, pager, then nav buttons. nextBtn
 * must exist before showPreviewAnimation reads it. A page change tells the OptComp the new step,
 * refreshes the dialog comps, toggles the arrows and stops the shake hint while locking it. g1
 * maps the current page to its view for the bottom sheet behavior set up in restoreState.
 */
package core.writer.activity.dlg.operation

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.super__2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import core.writer.R
import core.writer.activity.dlg.operation.opt.OptComp
import core.writer.base.comp.BaseComp
import core.writer.widget.state.StateLayout
import e7.getDensity
import e7.getScreenWidth
import e7.setMargins
import eb.LockPrefs
import j8.ActionAdapter
import j8.InfoAdapter
import j8.InfoItem
import j8.OperationAction
import j8.OperationDlgFrag
import nd.Tooltips
import res.ColorStateLists
import v6.TypedAdapter

class OperationViewComp : BaseComp(), ViewPagerBottomSheetBehavior.do__2 {

    val actionRecyclerView: RecyclerView by bindView(R.id.recyclerView_dlg_operation_actions)
    val infoRecyclerView: RecyclerView by bindView(R.id.recyclerView_dlg_operation_info)
    val viewPager: ViewPager by bindView(R.id.viewPager_dlg_operation)
    val stateLayout: StateLayout by bindView(R.id.stateLayout_dlg_operation_preview)

    private lateinit var actionAdapter: ActionAdapter
    private lateinit var infoAdapter: TypedAdapter<InfoItem>
    lateinit var backBtn: View
    lateinit var nextBtn: View
    /**
     * When set, this view replaces stateLayout as page 1's view in g1.
     */
    private var infoPanel: View? = null
    /**
     * The view running the shake hint, kept so resetPreview can clear its animation.
     */
    private var animatedView: View? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clears a running hint without setting the lock.
        resetPreview(false)
    }

    fun getDlgFrag(): OperationDlgFrag {
        return requireFragmentActivity() as OperationDlgFrag
    }

    fun setInfoPanel(view: View?) {
        infoPanel = view
        // Posted so the refresh runs on a later pass of the UI thread rather than inside this
        // call.
        viewPager.post {
            getDlgFrag().getComps().refresh()
        }
    }

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)
        setupActionList()
        setupInfoList()
        setupPager()
        setupNavButtons()
    }

    override fun onViewLifecycleDestroyed() {
        super.onViewLifecycleDestroyed()
        resetPreview(false)
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        // Once the behavior for the pager id is available, this component is passed to it through
        // o0.
        getDlgFrag().getComps().attachToActivity(R.id.viewPager_dlg_operation) { behavior: ViewPagerBottomSheetBehavior<View> ->
            behavior.o0(this@OperationViewComp)
        }
    }

    /**
     * Page 0 gives infoRecyclerView, page 1 gives infoPanel or else stateLayout, and any other
     * page gives null. The view argument is not used.
     */
    override fun g1(view: View?): View? {
        return if (viewPager.currentItem == 0) {
            infoRecyclerView
        } else if (viewPager.currentItem == 1) {
            infoPanel ?: stateLayout
        } else {
            null
        }
    }

    private fun setupPager() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                getDlgFrag().getOptComp().onLoadStep(position)
                viewPager.post { getDlgFrag().getComps().refresh() }
                updateNavVisibility(position)
                // Passing true sets the lock, so later showPreviewAnimation calls return early
                // while LockPrefs reports locked.
                resetPreview(true)
            }
        })
    }

    private fun setupActionList() {
        // About 4.8 items fit across the screen. For example, a width of 1080 with start padding
        // 20 gives 1060 / 4.8 = 220.8, so actionHeight is 220. Then 220 / 0.8333333 ≈ 264.00001,
        // so iconWidth is 264.
        val actionHeight = ((getScreenWidth() - actionRecyclerView.paddingStart) / 4.8f).toInt()
        val iconWidth = (actionHeight / 0.8333333f).toInt()
        // The list height is fixed to the icon width plus the vertical padding.
        val minHeight = iconWidth + actionRecyclerView.paddingTop + actionRecyclerView.paddingBottom
        actionRecyclerView.layoutParams = actionRecyclerView.layoutParams.apply {
            height = minHeight
        }
        actionRecyclerView.layoutManager = LinearLayoutManager(actionRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // The same OptComp filters which options are visible and runs the clicked actions.
        val goto = getDlgFrag().getOptComp() as OptComp<Any>
        actionAdapter = ActionAdapter(getDlgFrag().getOptComp().createOptions().filter { it.isVisible(goto) }, actionHeight, iconWidth)
        actionRecyclerView.adapter = actionAdapter
        actionAdapter.setOnItemClickListener { it, position ->
            val action = actionAdapter.getItem(position) as OperationAction<Any>
            // A false result from invokeAction dismisses the dialog, and true keeps it open.
            if (!goto.invokeAction(action, it)) {
                findFragmentActivity()?.dismiss()
            }
        }
    }

    private fun setupInfoList() {
        infoRecyclerView.layoutManager = GridLayoutManager(actionRecyclerView.context, 2)
        infoAdapter = InfoAdapter(getDlgFrag().getOptComp().createInfoItems())
        infoRecyclerView.adapter = infoAdapter
    }

    fun updateInfo(info: InfoItem) {
        // Replaces the item only if it is already in the list, and unknown items are ignored.
        val index = infoAdapter.indexOf(info)
        if (index >= 0) {
            infoAdapter.setItem(index, info)
        }
    }

    private fun setupNavButtons() {
        // Without an OperationDlgFrag host, the buttons are never created. That is why
        // updateNavVisibility checks isInitialized.
        val operationFrag = findFragmentActivity() as? OperationDlgFrag ?: return
        val coParent = operationFrag.getComps().getLayout()
        // Converts dp to px with rounding. At density 2.0, 64 * 2 + 0.5 = 128.5, which truncates
        // to 128 px, and the width comes to 96 px.
        val navButtonHeight = (64 * getDensity() + 0.5f).toInt()
        val navButtonWidth = (48 * getDensity() + 0.5f).toInt()
        backBtn = createNavButton(coParent, navButtonWidth, navButtonHeight, backStep = true)
        nextBtn = createNavButton(coParent, navButtonWidth, navButtonHeight, backStep = false)
        showPreviewAnimation()
    }

    private fun createNavButton(coParent: CoordinatorLayout, width: Int, height: Int, backStep: Boolean): super__2 {
        return super__2(coParent.context).also { button ->
            button.setImageResource(if (backStep) R.drawable.svg_md_ic_navigate_before else R.drawable.svg_md_ic_navigate_next)
            button.setBackgroundResource(R.drawable.ripple_nomask_darker)
            button.imageTintList = ColorStateLists.get(coParent.context, R.color.sl_daynight_tint)
            // A 16dp margin goes on the side facing the screen centre: the right side for back and
            // the left side for next.
            val marginLeft = if (backStep) 0 else (16 * getDensity() + 0.5f).toInt()
            val marginRight = if (backStep) (16 * getDensity() + 0.5f).toInt() else 0
            button.setMargins(left = marginLeft, right = marginRight)
            // The back button targets page 0 and the next button targets page 1.
            val nextStep = if (backStep) 0 else 1
            button.setOnClickListener { viewPager.setCurrentItem(nextStep, true) }
            // A button is hidden while the pager already sits on its target page.
            button.visibility = if (viewPager.currentItem != nextStep) View.VISIBLE else View.INVISIBLE
            val layoutParams = CoordinatorLayout.LayoutParams(width, height)
            layoutParams.gravity = Gravity.BOTTOM or (if (backStep) Gravity.START else Gravity.END)
            coParent.addView(button, layoutParams)
            Tooltips.buildTooltip(button).attach()
        }
    }

    fun showPreviewAnimation() {
        if (LockPrefs.get().isLocked())
            return
        // Runs only while nextBtn is visible, which is on page 0. The animation start is posted to
        // a later UI-thread pass.
        val animatedView = nextBtn.takeIf { it.visibility == View.VISIBLE } ?: return
        animatedView.post {
            animatedView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake_start))
        }
        this.animatedView = animatedView
    }

    private fun updateNavVisibility(position: Int) {
        if (::nextBtn.isInitialized && ::backBtn.isInitialized) {
            // On page 0, back is invisible and next is visible. On any other page, back is visible
            // and next is invisible.
            val hasNextStep = position != 0
            backBtn.visibility = if (!hasNextStep) View.INVISIBLE else View.VISIBLE
            nextBtn.visibility = if (hasNextStep) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun resetPreview(clear: Boolean) {
        if (clear) {
            // Only page changes pass true. The destroy paths just stop the animation.
            LockPrefs.get().setLocked(true)
        }
        animatedView?.clearAnimation()
        animatedView = null
    }

    companion object

}
