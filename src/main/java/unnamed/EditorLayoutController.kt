/*
 * Adjusts the editor's bottom inset and top padding on request and switches it between editable
 * and read-only. adjustBottomMask gives the requested height either to the scroller's bottom
 * margin or to a spacer view, remembers the last request to skip repeats, and defers itself once
 * by a post when the owner has no first layout height. adjustPaddingTop sets or animates the
 * scroller's top padding. In read-only mode a lazily built tap watcher feeds TouchCallback, whose
 * fling handler leaves read-only mode and replays the touch.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import core.writer.widget.editor.FlatEditorRecyclerScrollView

/**
 * The owner must also be a FlatEditorRecyclerScrollView, because adjustBottomMask casts it to
 * reach the spacer view.
 */
class EditorLayoutController(private val owner: EditorScreen) :
    Ownable, BottomMaskable, TextView.OnEditorActionListener {
    private var visibilityCallback: UnaryFunction<in Boolean, Unit>? = null
    private var listener: BottomMaskable.Callback? = null
    private var delegateEditorListener: TextView.OnEditorActionListener? = null
    /**
     * Stays -1 until the first adjustBottomMask call copies the content's bottom padding here, and
     * the negative value is how that first call is recognised.
     */
    private var baseBottomPadding = -1
    /**
     * Together with lastFocusRequest and lastTargetHeight, this holds the previous applied
     * adjustBottomMask request, compared to drop repeats.
     */
    private var lastPosition: Int? = null
    private var lastFocusRequest: Boolean? = null
    private var lastPadding: Int? = null
    private var lastTargetHeight: Int? = null
    /**
     * Added to every bottom height request; set by setMode and read back through getColorIndex.
     */
    private var extraOffset = 0
    /**
     * Last top padding requested through adjustPaddingTop, which can differ from the padding shown
     * while an animation runs.
     */
    private var lastScrollTop: Int? = null
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Built on the first read of touchWatcher; NONE means no locking, so it must only be reached
     * from one thread.
     */
    private val touchWatcherLazy = lazy(LazyThreadSafetyMode.NONE) { buildScroller(this) }

    override fun adjustBottomMask(offset: Int, padding: Int, clearFocus: Boolean, postOnLayout: Boolean) {
        val editorHeight = owner.firstLayoutHeight
        // With no first layout height yet, the same request is posted to run after layout with
        // postOnLayout false, so it cannot re-post itself.
        if (postOnLayout && editorHeight == null) {
            this.owner.scroller.post { reapplyCase(this, offset, padding, clearFocus) }
            return
        }

        var storedBaseBottomPadding = false
        if (this.baseBottomPadding < 0) {
            storedBaseBottomPadding = true
        }
        if (storedBaseBottomPadding) {
            this.baseBottomPadding = this.owner.content.paddingBottom
        }
        // Example: extraOffset 20 and padding 300 give a target height of 320.
        val targetHeight = getColorIndex() + padding
        val lastPosition = this.lastPosition
        // Same offset, same target height and same clearFocus as the previous applied call means
        // there is nothing to change.
        if (lastPosition != null && lastPosition == offset) {
            val lastTargetHeight = this.lastTargetHeight
            if (lastTargetHeight != null && lastTargetHeight == targetHeight && this.lastFocusRequest == clearFocus) {
                return
            }
        }
        // With clearFocus the spacer collapses to 0 and the scroller takes the whole height as
        // bottom margin; otherwise the spacer takes the height and the margin goes to 0, so the
        // height is never counted twice.
        if (clearFocus) {
            val space = (owner as FlatEditorRecyclerScrollView).getSpace()
            if (space.layoutParams != null && space.layoutParams.height != 0) {
                val layoutParams = space.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                space.layoutParams = layoutParams
            }
            ViewUtils2.setMarginsNullable(this.owner.scroller, null, null, null, targetHeight)
            owner.cursorOpt.collapseSelection()
        } else {
            owner.content.clearFocus()
            val space = (owner as FlatEditorRecyclerScrollView).getSpace()
            if (space.layoutParams != null && space.layoutParams.height != targetHeight) {
                val layoutParams2 = space.layoutParams as ViewGroup.LayoutParams
                layoutParams2.height = targetHeight
                space.layoutParams = layoutParams2
            }
            ViewUtils2.setMarginsNullable(this.owner.scroller, null, null, null, 0)
            // Only after the first layout pass: drop stale focus so the cursor is placed again
            if (!storedBaseBottomPadding && MmkvConfigStore.getWhileValue().getResetEditorStateWhenImeClosed() && !owner.cursorOpt.hasSelection() && !owner.viewOpt.isReadOnly() && owner.content.isEnabled) {
                this.owner.content.post { refocusContent(this) }
            }
        }
        // Recorded only when the repeat check was passed, so the next identical call returns
        // early.
        this.lastPosition = offset
        this.lastFocusRequest = clearFocus
        this.lastPadding = getColorIndex()
        this.lastTargetHeight = targetHeight
    }

    /**
     * Writes the current break strategy back unchanged, re-setting it on the content view, and
     * always returns true.
     */
    fun resetBreakStrategy(): Boolean {
        val currentStrategy = owner.content.breakStrategy
        owner.content.breakStrategy = currentStrategy
        return true
    }

    /**
     * Returns true on both branches; the second one also re-sets the break strategy.
     */
    override fun isEnabled3(): Boolean {
        if (HardwareLayerUtil.isHardwareLayer(owner)) {
            return true
        }
        return resetBreakStrategy()
    }

    override fun getOwner(): EditorScreen {
        return owner
    }

    override fun onDetach() {
        super<Ownable>.onDetach()
    }

    override fun getSelectedIndex(): Int {
        return this.owner.scroller.paddingTop
    }

    /**
     * True when the last applied bottom-mask request used clearFocus, false before any request.
     */
    override fun isVisible(): Boolean {
        return lastFocusRequest == true
    }

    override fun getColorIndex(): Int {
        return extraOffset
    }

    override fun setOnChangeListener(callback: UnaryFunction<in Boolean, Unit>) {
        this.visibilityCallback = callback
    }

    override fun setListener(listener: BottomMaskable.Callback?) {
        this.listener = listener
    }

    override fun isExpanded(): Boolean {
        return owner.title.height > 0 && owner.content.height > 0
    }

    override fun getCurrentValue(): Int? {
        return lastTargetHeight
    }

    override fun adjustPaddingTop(padding: Int, animated: Boolean, duration: Long) {
        val prevPaddingTop = this.lastScrollTop
        if (prevPaddingTop == null || prevPaddingTop != padding) {
            if (!this.owner.scroller.clipToPadding) {
                this.owner.scroller.clipToPadding = true
            }
            lastScrollTop = padding
            // A running animation is stopped first so two animators never write the top padding at
            // once.
            scrollAnimator?.removeAllUpdateListeners()
            scrollAnimator?.cancel()
            scrollAnimator = null
            if (!animated) {
                setScrollPaddingTop(padding)
            } else {
                // Starts from the padding currently shown, e.g. 0 to 120 over the given duration,
                // with each frame going through setScrollPaddingTop.
                val animator = ValueAnimator.ofInt(this.owner.scroller.paddingTop, padding)
                this.scrollAnimator = animator
                animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator2 ->
                    onScrollAnimated(
                        this,
                        animator2
                    )
                })
                animator.setDuration(duration)
                animator.start()
            }
        }
    }

    override fun getMaxCount(): Int {
        // Width left for text: a 1080-wide view with 48 padding on each side gives 984.
        return owner.content.width - owner.content.paddingStart - owner.content.paddingEnd
    }

    override fun isReadOnly(): Boolean {
        // Read-only only when the content is disabled and the title is not clickable together; a
        // mixed state counts as editable.
        return !owner.content.isEnabled && !owner.title.isClickable
    }

    override fun setReadOnly(readOnly: Boolean) {
        // A call matching the current state does nothing and does not notify the listener.
        if (isReadOnly() != readOnly) {
            if (readOnly) {
                owner.content.isEnabled = false
                owner.title.isClickable = false
                owner.setTouchWatcher(touchWatcher)
                getListener()?.onResult(true)
            } else {
                owner.content.isEnabled = true
                owner.title.isClickable = true
                owner.setTouchWatcher(null)
                getListener()?.onResult(false)
            }
        }
    }

    override fun setStyle(style: Labeled3) {
        owner.cursorBlocker.textState.addItem(LabelProvider3 { style.label })
    }

    override fun setMode(mode: Int) {
        this.extraOffset = mode
    }

    override fun isSelectedAt(mode: Int): Boolean {
        // Returns true only when the break strategy actually changed.
        if (owner.content.breakStrategy == mode) {
            return false
        }
        owner.content.breakStrategy = mode
        return true
    }

    override fun onEditorAction(view: TextView?, actionCode: Int, event: KeyEvent?): Boolean {
        // Without a delegate the action is reported as unhandled, leaving the default behaviour to
        // the view.
        val delegateEditorListener = this.delegateEditorListener
        if (delegateEditorListener != null) {
            return delegateEditorListener.onEditorAction(view, actionCode, event)
        }
        return false
    }

    override fun reset() {
        owner.refreshLayout()
    }

    fun getListener(): BottomMaskable.Callback? {
        return listener
    }

    val touchWatcher: View.OnTouchListener
        get() = touchWatcherLazy.value

    fun setScrollPaddingTop(padding: Int) {
        // Failures are reported and swallowed, so one failing animation frame does not stop later
        // frames.
        try {
            ViewUtils2.setPaddingNullable(this.owner.scroller, null, padding, null, null)
        } catch (e: Exception) {
            CrashHandler.INSTANCE.reportCrash(e, "setPaddingTop: Error thrown")
        }
    }

    inner class TouchCallback : TapWatcher.TapListener {
        override fun onTapped(view: View, x: Float, y: Float) {
            super.onTapped(view, x, y)
            // A tap reports false and a drag start reports true to the visibility callback.
            visibilityCallback?.invoke(false)
        }

        override fun onDragCancel(view: View, x: Float, y: Float) {
            super.onDragCancel(view, x, y)
        }

        override fun onDragStart(view: View) {
            super.onDragStart(view)
            visibilityCallback?.invoke(true)
        }

        override fun onRelease(view: View) {
            super.onRelease(view)
        }

        override fun onFling(view: View, x: Float, y: Float) {
            super.onFling(view, x, y)
            // The watcher is removed first; the posted step then leaves read-only mode and replays
            // a touch at the fling point on the scroller.
            owner.setTouchWatcher(null)
            view.post { finishDragScroll(this@EditorLayoutController, x, y) }
        }

        override fun onClick(view: View) {
            super.onClick(view)
        }
    }

    companion object {
        @JvmStatic
        private fun reapplyCase(
            layoutController: EditorLayoutController,
            offset: Int,
            padding: Int,
            clearFocus: Boolean
        ) {
            layoutController.adjustBottomMask(offset, padding, clearFocus, false)
        }

        @JvmStatic
        private fun onScrollAnimated(
            layoutController: EditorLayoutController,
            animator: ValueAnimator
        ) {
            val value = animator.animatedValue
            layoutController.setScrollPaddingTop(value as Int)
        }

        @JvmStatic
        private fun buildScroller(layoutController: EditorLayoutController): TouchListenerAdapter {
            // Throws ClassCastException unless the scroller's context is a LifecycleOwner.
            return TapWatcher(layoutController.owner.scroller.context as androidx.lifecycle.LifecycleOwner).setListener(
                layoutController.TouchCallback()
            ).toAdapter()
        }

        @JvmStatic
        private fun refocusContent(layoutController: EditorLayoutController) {
            // Clears focus, puts the cursor back at the current selection start, then toggles
            // enabled off and back on.
            layoutController.owner.content.clearFocus()
            layoutController.owner.cursorOpt.setCursor(
                layoutController.owner.content.selectionStart, true
            )
            layoutController.owner.content.isEnabled = false
            layoutController.owner.content.isEnabled = true
        }

        @JvmStatic
        private fun finishDragScroll(
            layoutController: EditorLayoutController,
            x: Float,
            y: Float
        ) {
            layoutController.setReadOnly(false)
            ViewUtils2.simulateTouch(layoutController.owner.scroller, x, y)
        }
    }
}
