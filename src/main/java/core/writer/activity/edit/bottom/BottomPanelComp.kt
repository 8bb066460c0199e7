/*
 * Runs the edit screen's bottom panel: it forwards panel requests, keyboard status, operation
 * events, bar height and configuration changes to a presenter, and moves or hides the panel's
 * views itself. The presenter comes from a lazy holder whose type is bound in restoreState. A
 * factory registry builds the presenter, and the presenter then gets this component as its host.
 * The container's vertical position is driven by one animator at a time, and the panel view is
 * shown or hidden through setPanelView and setPanelShown.
 */
package core.writer.activity.edit.bottom

import a8.KeyboardStatus
import a8.StatusListener
import ac.Operation
import ac.OperationEvents
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import e7.ComponentLazy
import h9.KeyboardCallbacks
import mc.AppContexts
import mc.BasePresenter
import t8.PanelHost
import u8.PanelItem
import ub.ComponentRegistry
import y6.ViewBinder
import z6.Handler
import z6.VisibilityListener
import z8.ChangeListener

class BottomPanelComp : AbsEditComp(), PanelHost, StatusListener,
                        KeyboardCallbacks, Handler,
                        ChangeListener, VisibilityListener, OperationEvents.Listener
{
    // Presenters are created through the registered factories and bound to this component.
    private val controller = ComponentLazy<BottomPanelPresenter> { type ->
        val presenter = ComponentRegistry.factories()[type]?.invoke() as? BasePresenter
            ?: throw IllegalStateException("Failed to create instance for class $type")
        (presenter as BottomPanelPresenter).also { it.attachHost(this) }
    }
    // The interpolator is built on the first animation with no locking, so it is read only from
    // the thread that runs the animations.
    private val interpolatorDelegate = lazy(LazyThreadSafetyMode.NONE) { AccelerateInterpolator() }
    val bottomBarHeight: Int = AppContexts.get().getDimensionPixelSize(
        R.dimen.EditActivity_bottomBar_height
    )
    val container: FrameLayout by ViewBinder.bind(this, R.id.container_edit_bottomBar)
    val interpolator by interpolatorDelegate
    private var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    // This buffer is reused by getScreenY, so no array is allocated per call.
    private val locationOnScreen = intArrayOf(0, 0)
    private var panelView: View? = null
    private var animator: ValueAnimator? = null

    fun dispatchEvent(
        event: BottomPanelPresenter.BottomPanelEvent, postIfBeforeTextViewPostDrawHack: Boolean
    ) {
        // With the flag set, the event is posted to the container's queue and comes back here with
        // false. The activity is checked both before posting and when the posted call runs.
        if (postIfBeforeTextViewPostDrawHack) {
            val activityOrNull = findActivity()
            if (activityOrNull == null || activityOrNull.isFinishing) {
                return
            }
            container.post { this.dispatchEvent(event, false) }
            return
        }
        val activityOrNull = findActivity()
        if (activityOrNull != null && !activityOrNull.isFinishing) {
            controller().emit(event)
        }
    }

    fun setPanelShown(shown: Boolean) {
        // Visibility is written only when it differs; for example, shown=true on an INVISIBLE view
        // gives (true) != (false), so it becomes VISIBLE, while on a VISIBLE view both sides are
        // false and nothing is done.
        panelView?.takeIf { (it.visibility == View.INVISIBLE) != !shown }?.let {
            it.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun removeItem(item: PanelItem) {
        controller().removeItem(item)
    }

    override fun reset() {
        controller().reset()
    }

    fun animateY(fromY: Float, toY: Float, actuallyAnimate: Boolean = true) {
        // A running animation is stopped first so its updates cannot overwrite the new position.
        cancelAnimation()
        // Equal endpoints or a request not to animate just place the container at toY.
        if (!actuallyAnimate || fromY == toY) {
            container.y = toY
            return
        }
        // The update listener is created once and reused by later animators; it copies each
        // animated float into container.y.
        if (animatorUpdateListener == null) {
            animatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val value = animation.animatedValue
                    (value as? Float)?.let {
                        container.y = it
                    }
                }
            }
        }
        // The container starts at fromY, so the first frame does not jump from wherever it was.
        container.y = fromY
        animator = ValueAnimator.ofFloat(fromY, toY).apply {
            duration = 100L
            interpolator = this@BottomPanelComp.interpolator
            addUpdateListener(animatorUpdateListener!!)
        }.also { it.start() }
    }

    fun isVisible(): Boolean {
        return controller().isVisible()
    }

    fun bindItemView(view: View, item: PanelItem) {
        controller().bindItemView(view, item)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAnimation()
    }

    // Listeners are removed before cancel, so the cancel does not deliver callbacks, and the
    // reference is cleared.
    fun cancelAnimation() {
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        animator = null
    }

    fun getScreenY(): Int {
        // Index 1 of the location array holds the screen y coordinate.
        container.getLocationOnScreen(locationOnScreen)
        return locationOnScreen[1]
    }

    override fun onOperation(op: Operation) {
        controller().onOperation(op)
    }

    override fun onStatusChanged(status: KeyboardStatus) {
        controller().onStatusChanged(status)
    }

    override fun onBottomBarHeightChanged(newHeight: Int) {
        controller().setBottomHeight(newHeight)
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        val height = AppContexts.get().getDimensionPixelSize(
            R.dimen.EditActivity_bottomBar_height
        )
        // The bar height is written into the shared view state.
        state().viewOpt.bottomBarHeight = height
        state().undoOpt.attach(this)
        requireBaseActivity().context.addObserver(this, 4L)
        requireBaseActivity().fragment.removeObserver(this, 2L)
        // This binds the presenter type that controller() builds on its first use.
        controller.bind(BottomPanelRegistration::class.java)
    }

    override fun isReady(): Boolean {
        return isVisible()
    }

    override fun onVisibilityChanged(shown: Boolean) {
        if (shown) {
            this.isVisible()
        }
    }

    override fun onHide() {
        isVisible()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        controller().onConfigurationChanged(newConfig)
    }

    // A null view makes setPanelShown do nothing.
    fun setPanelView(view: View?) {
        panelView = view
    }
}
