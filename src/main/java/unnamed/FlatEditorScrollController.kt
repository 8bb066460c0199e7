/*
 * Manages the editor's scroll view: it animates the scroller's top padding, switches the content
 * and title between editable and read-only, and places the bottom space either in a spacer's
 * height or in the scroller's bottom margin. In read-only mode a lazily built tap watcher is
 * installed on the owner. That watcher reports taps to the setOnChanged listener, and a fling on
 * it leaves read-only mode and replays the fling on the scroller. adjustBottomMask keeps the last
 * break position, padding target and read-only flag, so repeated calls with the same values do
 * nothing. It can also postpone itself with a post until the owner reports a first layout height,
 * and several steps cast the owner to FlatEditorRecyclerScrollView to reach its spacer, cursor and
 * content.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import core.writer.widget.editor.FlatEditorRecyclerScrollView
import androidx.lifecycle.LifecycleOwner

class FlatEditorScrollController(private val owner: EditorScrollOwner) : AdjustableMask, TextView.OnEditorActionListener {
    private var callback: AdjustableMask.Callback? = null
    private var paddingAnimator: ValueAnimator? = null
    /**
     * Last height requested from adjustPaddingTop, set before any animation finishes, so a repeat
     * request for the same height is skipped even if the animation was cancelled partway.
     */
    private var lastPaddingTop: Int? = null
    /**
     * -1 means not yet captured; the first adjustBottomMask call that is not postponed stores the
     * content's bottom padding here, and that same call never refocuses.
     */
    private var savedBottomPadding: Int = -1

    // Last applied state
    private var lastBreakPosition: Int? = null
    /**
     * Null until the first adjustBottomMask completes, so isActive returns false until then.
     */
    private var lastReadOnlyFlag: Boolean? = null
    private var lastLayoutHeight: Int? = null
    private var lastPaddingTarget: Int? = null

    // Base padding added to the extra bottom space
    private var basePadding: Int = 0

    // Told about taps while read-only
    private var readOnlyListener: ((Boolean) -> Unit)? = null

    // Lazy touch watcher for read-only mode
    val touchWatcher: View.OnTouchListener by lazy(LazyThreadSafetyMode.NONE) { buildTouchWatcher(this) }

    // Delegate for TextView.OnEditorActionListener
    private var editorActionListener: TextView.OnEditorActionListener? = null

    // Gesture listener for handling touches when in read-only mode
    inner class ScrollGestureListener : ClicksWatcher.TapListener {
        override fun onDragStart(view: View, x: Float, y: Float) {
            super.onDragStart(view, x, y)
        }

        /**
         * A single tap reports true to the setOnChanged listener, while onTap reports false.
         */
        override fun onSingleTap(view: View) {
            super.onSingleTap(view)
            readOnlyListener?.invoke(true)
        }

        override fun onLongTap(view: View) {
            super.onLongTap(view)
        }

        /**
         * The watcher is removed at once, and leaving read-only mode plus replaying the velocity
         * are posted so they run after the current touch event has finished dispatching.
         */
        override fun onFling(view: View, velocityX: Float, velocityY: Float) {
            super.onFling(view, velocityX, velocityY)
            owner.setTouchWatcher(null)
            view.post {
                setReadOnly(false)
                simulateTouch(owner.scroller, velocityX, velocityY)
            }
        }

        override fun onTap(view: View, x: Float, y: Float) {
            super.onTap(view, x, y)
            readOnlyListener?.invoke(false)
        }

        override fun onPressUp(view: View) {
            super.onPressUp(view)
        }
    }

    companion object {
        /**
         * The scroller's context must be a LifecycleOwner, otherwise the cast throws when
         * touchWatcher is first read.
         */
        private fun buildTouchWatcher(v: FlatEditorScrollController): View.OnTouchListener {
            return ClicksWatcher(v.owner.scroller.context as LifecycleOwner).setTapListener(v.ScrollGestureListener()).build()
        }

        /**
         * Re-runs with deferred = false, so a posted retry never postpones itself a second time,
         * even if the first layout height is still null.
         */
        private fun applyLayout(controller: FlatEditorScrollController, targetBreak: Int, extraBottom: Int, readOnly: Boolean) {
            controller.adjustBottomMask(targetBreak, extraBottom, readOnly, false)
        }

        /**
         * The cast to Int matches the ValueAnimator.ofInt animator built in adjustPaddingTop.
         */
        private fun onAnimationUpdate(controller: FlatEditorScrollController, animator: ValueAnimator) {
            val value = animator.getAnimatedValue()
            controller.setPaddingTop(value as Int)
        }

        private fun refocusContent(controller: FlatEditorScrollController) {
            (controller.owner as FlatEditorRecyclerScrollView).content.clearFocus()
            SelectionHelper.setSelectionRange((controller.owner as FlatEditorRecyclerScrollView).cursorOpt, (controller.owner as FlatEditorRecyclerScrollView).content.getSelectionStart())
            (controller.owner as FlatEditorRecyclerScrollView).content.setEnabled(false)
            (controller.owner as FlatEditorRecyclerScrollView).content.setEnabled(true)
        }
    }

    override fun setCallback(newCallback: AdjustableMask.Callback?) {
        callback = newCallback
    }

    /**
     * Both branches yield true, because reapplyBreakStrategy always returns true; only the non-RTL
     * branch touches the content.
     */
    override fun isEnabled2(): Boolean {
        return if (ViewExtensionsKt.isRtl(owner)) {
            true
        } else {
            reapplyBreakStrategy()
        }
    }

    override fun setOnChanged(listener: (Boolean) -> Unit) {
        readOnlyListener = listener
    }

    override fun getCallback(): AdjustableMask.Callback? {
        return callback
    }

    fun reapplyBreakStrategy(): Boolean {
        val currentStrategy = owner.content.getBreakStrategy()
        owner.content.setBreakStrategy(currentStrategy)
        return true
    }

    /**
     * Exceptions are logged instead of propagated, so a failing frame of the padding animation
     * does not crash.
     */
    override fun setPaddingTop(padding: Int) {
        try {
            updatePaddingRelative(owner.scroller, null, padding, null, null)
        } catch (e: Exception) {
            ErrorReporter2.logException(e, "setPaddingTop: Error thrown")
        }
    }

    /**
     * Returns the scroller's current top padding, which can lag behind the target while an
     * animation runs.
     */
    override fun getMode(): Int {
        return owner.scroller.paddingTop
    }

    override fun setStyle(vp: LabelProvider3) {
        owner.cursorBlocker.blockers().add(vp)
    }

    override fun reset2() {
        owner.refresh()
    }

    override fun isExpanded(): Boolean {
        return owner.title.height > 0 && owner.content.height > 0
    }

    override fun getLimit(): Int {
        return basePadding
    }

    /**
     * Returns true only when it had to change the strategy. For example, with the current strategy
     * 1, passing 1 returns false and passing 2 sets 2 and returns true.
     */
    override fun isCovered(strategy: Int): Boolean {
        val currentBreakStrategy = owner.content.breakStrategy
        return if (currentBreakStrategy == strategy) {
            false
        } else {
            owner.content.breakStrategy = strategy
            true
        }
    }

    override fun getCount(): Int? {
        return lastPaddingTarget
    }

    /**
     * isReadOnly requires both the content to be disabled and the title to be non-clickable, so if
     * only one of them is off, the full read-only switch is applied again.
     */
    override fun setReadOnly(readOnly: Boolean) {
        if (isReadOnly() == readOnly) return
        if (readOnly) {
            owner.content.setEnabled(false)
            owner.title.setClickable(false)
            owner.setTouchWatcher(touchWatcher)
            callback?.onResult(true)
        } else {
            owner.content.setEnabled(true)
            owner.title.setClickable(true)
            owner.setTouchWatcher(null)
            callback?.onResult(false)
        }
    }

    override fun setFlags(padding: Int) {
        basePadding = padding
    }

    /**
     * Reflects the read-only flag last passed to adjustBottomMask, not the current enabled state
     * of the views.
     */
    override fun isActive(): Boolean {
        return true == lastReadOnlyFlag
    }

    override fun getOwner(): EditorScrollOwner = owner

    /**
     * Inner text width of the content: a width of 1080 with 48 padding on each side gives 984.
     */
    override fun getFlags(): Int {
        return owner.content.width - owner.content.paddingStart - owner.content.paddingEnd
    }

    /**
     * Returns false when no delegate is set.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return editorActionListener?.onEditorAction(textView, actionId, event) ?: false
    }

    override fun isReadOnly(): Boolean {
        return !owner.content.isEnabled && !owner.title.isClickable
    }

    /**
     * Compares against the last requested height, not the scroller's actual padding. Any running
     * animator is detached and cancelled before a new one starts, so two animations never write
     * the padding at once.
     */
    override fun adjustPaddingTop(height: Int, animate: Boolean, durationMs: Long) {
        val lastTop: Int? = lastPaddingTop

        // Skip if already adjusted to this height
        if (lastTop != null && lastTop == height) return

        // With clipToPadding on, content that scrolls into the top padding area is clipped.
        if (!owner.scroller.getClipToPadding()) {
            owner.scroller.setClipToPadding(true)
        }

        // Preserve current top for next adjustment
        lastPaddingTop = height

        // Cancel any existing animation
        paddingAnimator?.removeAllUpdateListeners()
        paddingAnimator?.cancel()
        this.paddingAnimator = null

        if (!animate) {
            // No animation - set padding instantly
            setPaddingTop(height)
            return
        } else {
            // Animate padding change from current top to target height
            paddingAnimator = ValueAnimator.ofInt(owner.scroller.getPaddingTop(), height).apply {
                // Each frame goes through setPaddingTop, so a failing frame is logged rather than
                // thrown.
                addUpdateListener { animation ->
                    onAnimationUpdate(this@FlatEditorScrollController, animation)
                }
                // The animation starts from the scroller's current padding, e.g. 0 to 120 over
                // durationMs.
                duration = durationMs
                start()
            }
        }
    }

    override fun reset() {
        super.reset()
    }

    /**
     * The target is basePadding plus extraBottom, e.g. 16 + 200 = 216. The very first call never
     * returns early, because lastBreakPosition is still null and cannot equal an Int.
     */
    override fun adjustBottomMask(targetBreak: Int, extraBottom: Int, readOnly: Boolean, deferred: Boolean) {
        val firstLayoutHeight = owner.getFirstLayoutHeight()
        val captureInitial: Boolean

        // Defer the adjustment until the first layout height is known
        if (deferred && firstLayoutHeight == null) {
            owner.scroller.post {
                applyLayout(this@FlatEditorScrollController, targetBreak, extraBottom, readOnly)
            }
            return
        } else {
            // Remember the content's initial bottom padding
            captureInitial = savedBottomPadding < 0
            // Only the first call that is not postponed sees a negative value, so captureInitial
            // is true exactly once.
            if (captureInitial) {
                savedBottomPadding = owner.content.paddingBottom
            }
        }

        // Target padding is the base padding plus the extra bottom space
        val targetPadding = getLimit() + extraBottom

        // Nothing changed since the last call
        if (targetBreak == lastBreakPosition &&
            lastPaddingTarget == targetPadding &&
            lastReadOnlyFlag == readOnly
        ) {
            return
        }

        // The space lives in one place at a time: in read-only mode it is the scroller's bottom
        // margin with the spacer at 0, and in editable mode it is the spacer's height with the
        // margin at 0.
        if (readOnly) {
            // Collapse the spacer and apply the space to the scroller's bottom instead
            val sp = (owner as FlatEditorRecyclerScrollView).space
            // Layout params are only set when the height differs, because setLayoutParams requests
            // a new layout.
            if (sp.getLayoutParams() != null && sp.getLayoutParams().height != 0) {
                val lp = sp.getLayoutParams() as ViewGroup.LayoutParams
                lp.height = 0
                sp.setLayoutParams(lp)
            }

            updateMargins((owner as FlatEditorRecyclerScrollView).scroller, null, null, null, targetPadding)

            // Collapse the selection
            SelectionHelper.collapseSelection((owner as FlatEditorRecyclerScrollView).cursorOpt)
        } else {
            // Give the spacer the target height and reset the scroller's bottom
            owner.content.clearFocus()

            val sp = (owner as FlatEditorRecyclerScrollView).space
            // Same guard as the read-only branch, but the spacer takes the full target padding.
            if (sp.getLayoutParams() != null && sp.getLayoutParams().height != targetPadding) {
                val lp = sp.getLayoutParams() as ViewGroup.LayoutParams
                lp.height = targetPadding
                sp.setLayoutParams(lp)
            }

            updateMargins((owner as FlatEditorRecyclerScrollView).scroller, null, null, null, 0)

            // Refocus the content when the setting is on and the cursor has no selection
            if (!captureInitial &&
                MmkvConfigStore.getWhileValue().isRefocusEnabled() &&
                !(owner as FlatEditorRecyclerScrollView).cursorOpt.hasSelection() &&
                !(owner as FlatEditorRecyclerScrollView).viewOpt.isReadOnly() &&
                (owner as FlatEditorRecyclerScrollView).content.isEnabled()
            ) {
                (owner as FlatEditorRecyclerScrollView).content.post {
                    refocusContent(this@FlatEditorScrollController)
                }
            }
        }

        // Remember the applied state
        lastBreakPosition = targetBreak
        // State is recorded only after the changes are applied, so the early-return check compares
        // against what was actually applied.
        lastReadOnlyFlag = readOnly
        lastLayoutHeight = getLimit()
        lastPaddingTarget = targetPadding
    }
}
