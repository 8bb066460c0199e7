package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * draggable panel lắng nghe các event + bound view trên UI
 * */
class DraggablePanelController(
    val config: PanelConfig
) : ViewHolderWrapper(), DragStateListener {

    companion object Factory {
        private fun presenterProviderOf(controller: DraggablePanelController) = controller.createPresenterProvider()

        private fun presenterFor(
            controller: DraggablePanelController,
            c: Class<out BaseBarFragment>,
        ): BaseBarFragment? {
            return createPresenter(controller, c)
        }

        private fun createRect() = RectF()

        private fun createPresenter(
            controller: DraggablePanelController,
            c: Class<out BaseBarFragment>,
        ): BaseBarFragment? {
            // Only these four classes can be created; any other class goes to Errors3.fail instead
            // of returning a fragment.
            val fragment: BaseBarFragment = when (c) {
                AttachedViewBinder::class.java -> AttachedViewBinder()
                ToolbarFragment::class.java -> ToolbarFragment()
                TitleFragment::class.java -> TitleFragment()
                FadeTransition::class.java -> FadeTransition()
                else -> return Errors3.fail("Invalid")
            }
            // Each new presenter is bound to this controller before it is handed out.
            fragment.setBar(controller)
            return fragment
        }

        private fun applyAnimatedValue(
            controller: DraggablePanelController,
            o: Any?,
            animator: ValueAnimator,
        ) {
            // The cast holds because startAnimation builds the animator with ofFloat.
            controller.presenter.get().onValueChanged(o, animator.animatedValue as Float)
        }
    }

    // region Variables
    /** lắng nghe event giữa panel và  view */
    var callback: FloatSource? = null

    /** view holder của panel, xử lý tập trung trên panel */
    lateinit var anchor: View

    lateinit var dragHelper: DragHelper
    /**
     * The lazy is not synchronized, so the presenter provider must only be reached from one
     * thread.
     */
    val presenter: LazyInstance<BaseBarFragment> by lazy(LazyThreadSafetyMode.NONE) { presenterProviderOf(this) }
    var listeners: ListenerList? = null

    /** animator đang chạy */
    private var animatorRef: WeakReference<ValueAnimator>? = null
    /**
     * This one rect is reused for every bounds computation and is what computeBounds returns, so a
     * caller holding it sees later updates.
     */
    val defaultRect: RectF by lazy(LazyThreadSafetyMode.NONE) { createRect() }

    /** bên ngoài tùy chỉnh, panel được attach vào 1 viewGroup */
    var anchorParent: ViewGroup? = null
    var boundsChecker: ViewTransitionFilter? = null
    // endregion

    // region Helpers
    fun getCallbackValue(): Float? = callback?.currentValue()

    /**
     * Xác định panel-controller button sẵn sàng để lắng nghe event hay chưa
     * */
    fun isReady(): Boolean {
        // Both lateinit fields must be set; reading either one earlier would throw.
        return this::anchor.isInitialized && this::dragHelper.isInitialized
    }

    // endregion

    fun canDrag(): Boolean {
        // The anchor must still sit directly in the configured parent; a detached or re-parented
        // anchor blocks dragging.
        return isReady() && this.anchor.parent == this.anchorParent && this.anchorParent != null && this.callback != null
    }

    /**
     * @param      anchor       The anchor view.
     * @param      anchorParent the anchor view's parent
     * @param      bounds       the container bounds for anchor view to move within it.
     */
    fun updateBounds(
        anchor: View,
        anchorParent: ViewGroup,
        bounds: RectF,
    ) {
        val vh = anchor.getHeight()
        val ph: Int = anchorParent.getHeight()
        // Only top and bottom are written here, so left and right keep their earlier values. A
        // zero-height anchor or parent empties the rect.
        if (vh > 0 && ph > 0) {
            bounds.top = 0f
            bounds.bottom = ph.toFloat()
        } else {
            bounds.set(0f, 0f, 0f, 0f)
        }
    }

    fun createPresenterProvider(): LazyInstance<BaseBarFragment> {
        return LazyInstance { presenterFor(this@DraggablePanelController, it) }.apply {
            create(AttachedViewBinder::class.java)
        }
    }

    /**
     * Prepare customized bounds which defines the necessary range for
     * [.anchor] to move within it. Set it as the [.dragHelper]'s
     * capture bounds when necessary.
     */
    fun computeBounds(): RectF? {
        // Do not start if conditions are not ready.
        // or anchor parent wasn't given.
        if (!canDrag()) return null
        val anchor = anchor
        val ap = anchor.parent
        val parent: ViewGroup =
            if (ap is ViewGroup) ap else return null
        // Update the bounds...
        if (boundsChecker != null) {
            // A custom checker replaces the default computation and can block the drag by
            // returning false.
            if (!boundsChecker!!.accept(anchor, parent, defaultRect)) return null
        } else {
            updateBounds(anchor, parent, defaultRect)
        }

        // Apply the recomputed bounds.
        dragHelper.getHelper().setCaptureBounds(defaultRect)
        return defaultRect
    }

    override fun onDrag(x: Float, y: Float, dx: Float, dy: Float) {
        super.onDrag(x, y, dx, dy)
        presenter.get().onOffsetChanged(dx, dy);
    }

    override fun onDragEnd() {
        super.onDragEnd()
    }

    override fun onSettle(aboveFirst: Boolean, isIdle: Boolean?) {
        super.onSettle(aboveFirst, isIdle)
    }

    override fun onViewAttached(view: View, top: Int) {
        super.onViewAttached(view, top)
        presenter.get().onPageSelected(top)
    }

    override fun onViewMoved(view: View, left: Int, top: Int) {
        super.onViewMoved(view, left, top)
        presenter.get().onStateChanged(top)
    }

    override fun onVisibilityChanged(updateIcons: Boolean) {
        super.onVisibilityChanged(updateIcons)
        presenter.get().onVisibilityChanged(updateIcons)
    }

    /**
     * compute dynamic % of anchor's y-scroll
     * */
    fun computeSlideOffset(): Float? {
        val height = defaultRect.height()
        if (height <= 0) return null
        // Example: bounds top 0 and height 1000, anchor height 200, anchor.y 400 gives 400 / 800 =
        // 0.5.
        val slideOffset =
            (anchor.y - defaultRect.top) / (height - anchor.height)
        // Compute value with small tolerance.
        return when {
            // Values just above 1 from float rounding are clamped to 1; anything else outside 0..1
            // gives null.
            1f < slideOffset && slideOffset < 1.0001f -> 1f
            slideOffset < 0f || slideOffset > 1f || slideOffset.isNaN() -> null
            else -> slideOffset
        }
    }

    /**
     * Báo cho view Holer biết onDrag, position, nsg, ,anim dang tinh
     * */
    fun notifyDrag(x: Float, y: Int, slideOffset: Float): Unit? = callback?.animateTo(x, y, slideOffset)

    /**
     * @param anchorParent Container view of the [anchor]
     * @param callback     Controller panel callback
     */
    fun notifyPanelBound(anchorParent: ViewGroup, callback: FloatSource) {
        presenter.get().prepareView(anchorParent, callback)
    }

    /**
     * Runs a 1s animation and forwards each value to the presenter together with [tag].
     */
    fun startAnimation(tag: Any?) {
        // Cancelling first keeps a single animator feeding the presenter at a time.
        cancelAnimation()
        // Keyframes 1, 1, 1, 0 split the 1000 ms evenly. The value stays at 1 for about two thirds
        // of the run, then falls to 0 in the last third, shaped by the default interpolator.
        val animator = ValueAnimator
            .ofFloat(1f, 1f, 1f, 0f)
            .setDuration(1000L)
        animator.addUpdateListener { applyAnimatedValue(this, tag, it) }
        animator.start()
        // Only a weak reference is kept, so cancelAnimation returns false once the animator has
        // been collected.
        animatorRef = WeakReference(animator)
    }

    /**
     * Cancel running animator.
     *
     * @return `true` if a previously running [ValueAnimator]
     * is cancelled.
     */
    fun cancelAnimation(): Boolean {
        // Try to clear any previously created animation.
        val oldAnimator = animatorRef?.get()
        if (oldAnimator != null) {
            // Listeners are removed before cancel so that cancelling fires no cancel, end or
            // update callbacks.
            oldAnimator.removeAllListeners()
            oldAnimator.removeAllUpdateListeners()
            oldAnimator.cancel()
        }
        animatorRef?.clear()
        animatorRef = null
        return oldAnimator != null
    }

    fun notifyReset() {
        presenter.get().openScreen()
    }

    /**
     * Add specified [listener] to mark as behaviour is changed.
     *
     * @param listener Listener instance to be added.
     * @return This class's instance to add more listeners.
     */
    fun addListener(listener: ListenerList): DraggablePanelController {
        val oldListener = listeners
        // A single listener is stored as it is. A second one wraps both in a CompositeListeners.
        // If the first listener was itself a CompositeListeners, later ones are added into that
        // object.
        if (oldListener == null) {
            listeners = listener
        } else if (oldListener is CompositeListeners) {
            oldListener.add(listener)
        } else {
            val composite = CompositeListeners()
            composite.add(oldListener)
            composite.add(listener)
            listeners = composite
        }
        return this
    }
}
