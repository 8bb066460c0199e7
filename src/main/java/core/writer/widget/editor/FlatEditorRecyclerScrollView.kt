/*
 * A RecyclerView that serves as the editor screen, showing a title, an EditorText body and a
 * spacer as three fixed items. The text, selection, layout, undo and scroll controllers are built
 * lazily, and each has onDetach called on first access before it is returned. From Android P on,
 * it follows the body's selection and touch stream to take over horizontal drags past the touch
 * slop while no range is selected. Scroll offsets, scroll progress, content bounds and the first
 * laid-out height are exposed through the EditorScreen overrides.
 */
package core.writer.widget.editor

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.kit.CoreApp
import core.writer.widget.text.AppEditText
import kotlin.math.abs
import unnamed.CursorBlocker
import unnamed.EditorLayoutController
import unnamed.EditorScreen
import unnamed.FloatSource
import unnamed.LayoutIds
import unnamed.LazyFactory
import unnamed.Ownable
import unnamed.RecyclerViewScrollHelper
import unnamed.ScrollAdjuster
import unnamed.TouchTrigger
import unnamed.StaticViewAdapter
import unnamed.EditTextController
import unnamed.TextSelectionController
import unnamed.UnaryFunction
import unnamed.UndoController

class FlatEditorRecyclerScrollView constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : RecyclerView(
    context,
    set,
    defStyleAttr
), EditorScreen, AppEditText.OnSelectionChangedListener {
    private val title: TextView
    private val content: EditorText
    private val space: View
    private val scroller: ViewGroup
    /**
     * Also returned by getCursorBlocker.
     */
    private val editLayoutManager = EditLayoutManager(this)
    private val viewAdapter: StaticViewAdapter
    private val touchSlop: Int
        get() = touchSlopLazy.value
    private val touchSlopLazy: Lazy<Int>
    private val rect: Rect
        get() = rectLazy.value
    private val rectLazy: Lazy<Rect>
    private val paint: Paint
        get() = paintLazy.value
    private val paintLazy: Lazy<Paint>

    /**
     * Built on the first getLayoutState call and reused afterwards.
     */
    private var scrollHelper: FloatSource? = null

    private val textOpt: Lazy<EditTextController>
    private val cursorOpt: Lazy<TextSelectionController>
    private val viewOpt: Lazy<EditorLayoutController>
    private val undoOpt: Lazy<UndoController>
    private val scrollOpt: Lazy<ScrollAdjuster>

    /**
     * Inner height without padding, recorded at the first layout only; null before that.
     */
    private var firstLayoutHeight: Int? = null

    /**
     * Gets every touch event before the RecyclerView handles it.
     */
    private var touchWatcher: OnTouchListener? = null

    /**
     * X position at ACTION_DOWN, used as the baseline for the slop check.
     */
    private var lastTouchX: Float = 0f
    private var touchDown: Boolean = false
    /**
     * Set by any move; once true, a collapsed selection no longer cancels the pending intercept.
     */
    private var scrolledDuringTouch = false
    /**
     * Armed at ACTION_DOWN when no range is selected; cleared when a tap collapses the selection
     * before any move.
     */
    private var pendingScrollIntercept = false
    /**
     * True while the selection covers a range (start != end), which blocks interception.
     */
    private var sizeChanged = false

    /**
     * The NONE mode means no locking, so the first access must happen on one thread, which is the
     * UI thread for a view.
     */
    private fun <T : Ownable> createOpt(opt: T): Lazy<T> {
        val initializer = {
            runSetup(opt)
        }
        val lazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, initializer)
        return lazy
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        setHasFixedSize(true)
        setLayoutManager(editLayoutManager)

        // Uses the Activity's inflater when the context is an Activity, otherwise one from the
        // context.
        val activity = (context as? Activity)

        val layoutInflater = activity?.layoutInflater ?: LayoutInflater.from(context)
        // Not attached to the root, since the adapter adds the views as items.
        title = layoutInflater.inflate(LayoutIds.editorTitle, this, false) as TextView

        content = layoutInflater.inflate(LayoutIds.editorContent, this, false) as EditorText
        content.beforePerformLongClick = {
            onContentLongClick(this)
        }

        space = View(context)

        // This order fixes the positions: title 0, content 1, space 2.
        viewAdapter = StaticViewAdapter(*arrayOf(title, content, space))
        setAdapter(viewAdapter)

        scroller = this

        // Selection tracking is registered only on P and later, matching the early return in
        // onSelectionChanged.
        if (isPieOrLater) {
            content.addSelectionListener(this)
        }

        textOpt = createOpt(EditTextController(this))
        cursorOpt = createOpt(TextSelectionController(this))
        viewOpt = createOpt(EditorLayoutController(this))

        undoOpt = createOpt(UndoController(this))
        scrollOpt = createOpt(ScrollAdjuster(this))

        touchSlopLazy = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE
        ) { computeTouchSlop() }

        rectLazy = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE
        ) { createRect() }

        paintLazy = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE
        ) { createPaint() }
    }

    override fun setScrollPosition(n: Int) {
        // n is a relative vertical offset in pixels, not an absolute position.
        scrollBy(0, n)
    }

    override fun getLayoutState(): FloatSource {
        var scrollHelper = this.scrollHelper
        if (scrollHelper == null) {
            // Progress is read from the scroll adjuster; after the base animation starts, the
            // adjuster is also told to scroll by n.
            scrollHelper = object : RecyclerViewScrollHelper(this) {
                override fun currentValue(): Float? {
                    return getScrollOpt().getProgress()
                }

                override fun animateTo(n: Float, i: Int, f: Float) {
                    super.animateTo(n, i, f)

                    getScrollOpt().scrollBy(n, null, false)
                }
            }
            this.scrollHelper = scrollHelper
        }
        return scrollHelper
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val touchWatcher = getTouchWatcher()
        // The watcher's return value is ignored, so it can observe events but never consume them.
        touchWatcher?.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun setCursorPosition(pos: Int) {
        // pos is used as a vertical pixel distance for a smooth scroll, not a text offset.
        smoothScrollBy(0, pos)
    }

    /**
     * The listener receives each vertical scroll delta dy, which is negative when scrolling toward
     * the top.
     */
    override fun addHeightListener(listener: UnaryFunction<in Int, Unit>) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listener.invoke(dy)
            }
        })
    }

    /** The listener runs each time the view's scrolling comes to rest. */
    fun addScrollIdleListener(listener: () -> Unit) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) listener()
            }
        })
    }

    override fun getContent(): EditorText {
        return content
    }

    override fun getCursorBlocker(): CursorBlocker {
        return editLayoutManager
    }

    override fun getCursorOpt(): TextSelectionController {
        return cursorOpt.value
    }

    override fun getFirstLayoutHeight(): Int? {
        return firstLayoutHeight
    }

    fun getLayoutMgr(): EditLayoutManager {
        return editLayoutManager
    }

    override fun getRoot(): ViewGroup {
        return this
    }

    override fun getScrollOpt(): ScrollAdjuster {
        return scrollOpt.value
    }

    override fun getScrollableContentHeight(): Int {
        // For example, heights of 80, 1200 and 40 give 1320.
        return title.height + content.height + space.height
    }

    /**
     * When the title has no parent, its top is derived from the content instead. For example, a
     * content top of 30 with a title height of 80 gives -50.
     */
    override fun getScrollableContentTop(): Int {
        val parent = title.getParent()
        if (parent != null) {
            return title.getTop()
        }
        return content.getTop() - title.getHeight()
    }

    override fun getScroller(): ViewGroup {
        return scroller
    }

    fun getSpace(): View {
        return space
    }

    override fun getTextOpt(): EditTextController {
        return textOpt.value
    }

    override fun getTitle(): TextView {
        return title
    }

    fun getTouchWatcher(): OnTouchListener? {
        return touchWatcher
    }

    override fun getUndoOpt(): UndoController {
        return undoOpt.value
    }

    fun getViewAdapter(): StaticViewAdapter {
        return viewAdapter
    }

    override fun getViewOpt(): EditorLayoutController {
        return viewOpt.value
    }

    override fun refreshLayout() {
        // Clears focus on the container and on every item.
        getScroller().clearFocus()
        getTitle().clearFocus()
        getContent().clearFocus()
        getSpace().clearFocus()
    }

    override fun setLayoutState(scrollCoordinatorModel: TouchTrigger) {
        scrollCoordinatorModel.attachTo(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Below P, or with a null event, the default interception applies.
        if (!isPieOrLater) return super.onInterceptTouchEvent(ev)

        val x = ev?.x ?: return super.onInterceptTouchEvent(ev)

        // Takes over horizontal drags past the touch slop while no text range is selected
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x
                touchDown = true
                scrolledDuringTouch = false
                // Arms interception only if no range was selected when the finger went down.
                pendingScrollIntercept = !sizeChanged
            }

            MotionEvent.ACTION_MOVE -> {
                scrolledDuringTouch = true

                if (pendingScrollIntercept && !sizeChanged) {
                    // With a slop of 24 and a down at x=100, a move to 130 (difference 30)
                    // intercepts, while a move to 110 does not. Returning true hands the rest of
                    // the gesture to the RecyclerView.
                    if (abs(x - lastTouchX) >= touchSlop) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchDown = false
                scrolledDuringTouch = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changePos: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changePos, l, t, r, b)
        // Later layouts keep the first value. For example, a height of 2000 with 40 top and 60
        // bottom padding stores 1900.
        if (firstLayoutHeight != null) return
        firstLayoutHeight = this.height - getPaddingTop() - getPaddingBottom()
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        if (!isPieOrLater) {
            return
        }

        sizeChanged = start != end

        // A tap that collapses the selection before any move cancels interception for this
        // gesture.
        if (pendingScrollIntercept && touchDown && !scrolledDuringTouch && start == end) {
            pendingScrollIntercept = false
        }
    }

    override fun setTouchWatcher(listener: OnTouchListener?) {
        touchWatcher = listener
    }

    override fun isScrollable(): Boolean {
        // Scrollable only once the content top lies above the view's top edge, that is, when it is
        // negative.
        return getScrollableContentTop() < 0
    }

    companion object {
        /**
         * Evaluated once, when the companion object is initialized.
         */
        val isPieOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        private val drawAvailableRect: Boolean by lazyOf(false)

        private fun computeTouchSlop(): Int {
            // Read from the application context, not the view's context.
            return ViewConfiguration.get(CoreApp.context).scaledTouchSlop
        }

        private fun onContentLongClick(view: FlatEditorRecyclerScrollView): Unit {
            // While the layout controller reports visible, the keyboard is shown normally and not
            // delayed.
            if (view.getViewOpt().isVisible()) return Unit
            view.getContent().delayShowSoftInput()
            return Unit
        }

        private fun <T : Ownable> runSetup(opt: T): T {
            // onDetach is called on the freshly built controller before first use, and the same
            // instance is returned.
            opt.onDetach()
            return opt
        }

        fun createRect(): Rect {
            return Rect()
        }

        fun createPaint(): Paint {
            return Paint()
        }
    }
}
