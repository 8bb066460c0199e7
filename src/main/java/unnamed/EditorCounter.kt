/*
 * Shows a draggable word count over the editor, computed by an EditorController picked by the
 * configured counter mode. The setup in onRestoreState goes in this order: drag handling, a zero
 * count, a bound controller, the restored position, then visibility from the settings. Each
 * measurement from the current measurer updates the text and the LiveData. After the first
 * measurement, differences accumulate in pendingDelta and are flushed by a delayed poster into a
 * short-lived delta popup. onDestroyed cancels pending posts, dismisses the popup and disposes of
 * the controller.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditorCounter : EditorFragment2(), DialogView, PageHost2, TransferListener, WindowListener, EditorController.Listener {
    private val counterView: TextView by bind<TextView>(ResourceIds11.editor_counter, null)
    private var editorController: EditorController? = null
    private lateinit var dragHelper: DragHelper
    private var lastResumeTime = 0L
    private lateinit var textWin: DeltaIndicatorView
    private lateinit var stableLauncher: DelayedPoster<Unit>
    /**
     * The sum of deltas not yet shown; commitDelta reads it and sets it back to zero.
     */
    private var pendingDelta = 0
    /**
     * A generation number that each shown popup increments, so only the newest popup's timer
     * dismisses it.
     */
    private var stableCount = 0
    /**
     * -1 means no count has been shown yet, so the first measurement produces no delta.
     */
    private var lastValue = -1
    private val counterState = LiveDataHolder(0)
    override fun getAnchorView(): View = counterView

    /** The count's view, as the bar's counter item and the count options reach it (PageHost2). */
    override fun getView2(): View = counterView

    /**
     * getStateLiveData returns this same holder.
     */
    override fun getResultEvent(): LiveData<Int> = counterState

    /** The count switch changed: the count shows or hides as it now says. */
    override fun hide() = show()

    /** As a tap on the count: the choice of what is counted opens. */
    override fun release() = dismiss()

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        val helper = DragHelper().attach(counterView)
        helper.init()
        helper.setEnabled(true)
        dragHelper = helper.withListener(object : DragListener() {
            override fun onTap() {
                super.onTap()
                dismiss()
            }

            override fun onDragStateChanged(dragging: Boolean, moved: Boolean?) {
                // The superclass always receives moved = false; the view stays selected for as
                // long as dragging lasts.
                super.onDragStateChanged(dragging, false)
                counterView.isSelected = dragging
            }
        })
        setCounter(0)
        val controller = EditorController.of(MmkvConfigStore.getImportValue().wordCounterMode, this)
        controller.bind(events)
        editorController = controller
        restorePosition(savedInstanceState)
        show()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        hideWindows()
        clearController()
    }

    fun applyTextOption() {
        // With no controller this returns without touching the count.
        setCounter(editorController?.measurer?.measure(events.textOpt.text) ?: return)
    }

    override fun onMeasured(measurer: CharMeasurer, count: Int) {
        // Results from any measurer other than the current controller's are dropped, such as those
        // from a controller replaced by a mode switch.
        if (editorController?.measurer !== measurer) return
        val oldValue = lastValue
        setCounter(count)
        // For example, a last value of 10 and a count of 13 pass a delta of 3; the first count
        // after -1 passes nothing.
        if (oldValue >= 0) {
            onStableDelta(count - oldValue)
        }
    }

    override fun saveStateTo(outState: Bundle) {
        super.saveStateTo(outState)
        // The orientation is stored with the position so that restorePosition can ignore a
        // position saved in the other orientation.
        resolveContext()?.let {
            outState.putBoolean("is_landscape", DeviceInfo2.isLandscape(it))
            outState.putFloat("x", counterView.x)
            outState.putFloat("y", counterView.y)
        }
    }

    override fun getStateLiveData(): LiveData<Int> {
        return counterState
    }

    override fun onPanelChanged(state: ViewState) {
        if (state.isShowing) {
            val root = counterView.parent as View
            val height = root.height
            if (height > 0) {
                // This keeps the counter above the overlapping panel. With a root height of 1000
                // and an overlap of 300, the limit is 700; a view at y 650 with height 80 ends at
                // 730, so it moves to 620.
                val max = height - state.overlapHeight
                if (counterView.y + counterView.height > max) counterView.y = (max - counterView.height).toFloat()
            }
        }
    }

    override fun dismiss() {
        // The chosen mode is written to the config, and setCallback then rebuilds the controller
        // from it.
        DialogBuilder().also { it.titleRes = StringIds.counter_type }.setEnumChoice(
            WordCounterMode.values().toList(),
            MmkvConfigStore.getImportValue().wordCounterMode, true, true
        ) {
            MmkvConfigStore.getImportValue().wordCounterMode = it
            setCallback(it)
        }.showOrNull(activity)
    }

    fun hideWindows() {
        // Both fields are lateinit and only exist once initWindows has run.
        if (::stableLauncher.isInitialized) stableLauncher.cancel()
        if (::textWin.isInitialized) PopupLifecycleBinder.dismissSafely(textWin)
    }

    override fun setCallback(gadget: WordCounterMode) {
        // The old controller is disposed of before the new one binds, and applyTextOption then
        // measures the current text right away.
        clearController()
        EditorController.of(gadget, this).apply {
            bind(events)
            editorController = this
        }
        applyTextOption()
    }

    fun clearController() {
        editorController?.dispose()
        editorController = null
    }

    override fun onStart() {
        // The call names TransferListener because more than one supertype declares onStart.
        super<TransferListener>.onStart()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun onFinish() {
        super.onFinish()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    fun onStableDelta(delta: Int) {
        // Changes within 200 ms of onStart or onFinish are ignored, since those calls reset
        // lastResumeTime.
        if (SystemClock.elapsedRealtime() - lastResumeTime <= 200) return
        val counterMode = MmkvConfigStore.getImportValue().wordCounterEffectMode
        if (counterView.visibility == View.VISIBLE && MmkvConfigStore.getImportValue().isWordCounterEnabled() && delta != 0 && counterMode != CounterEffectMode.DISABLED) {
            initWindows()
            pendingDelta += delta
            stableLauncher.post(Unit)
        }
    }

    fun restorePosition(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        resolveContext()?.let {
            // This returns when the saved orientation differs from the current one, because
            // (!saved) == current holds exactly when they differ.
            if (!savedInstanceState.getBoolean("is_landscape") == DeviceInfo2.isLandscape(it))
                return@let
            val x = savedInstanceState.getFloat("x")
            val y = savedInstanceState.getFloat("y")
            // The move is deferred with post so that it runs after the current frame's work on the
            // view.
            counterView.post { dragHelper.moveBy(x, y) }
        }
    }

    fun setCounter(index: Int) {
        lastValue = index
        counterView.text = NumberFormats.formatGroupedDigits(index.toLong(), false)
        LiveDataEmitKt.emitIfChanged(counterState, index)
    }

    override fun show() {
        val enabled = MmkvConfigStore.getImportValue().isWordCounterEnabled()
        // INVISIBLE keeps the counter's layout space while it is hidden.
        counterView.visibility = if (!enabled) View.INVISIBLE else View.VISIBLE
    }

    fun initWindows() {
        // The popup and the poster are built once, lazily, on the first delta that passes the
        // checks.
        if (::textWin.isInitialized && ::stableLauncher.isInitialized) return
        textWin = DeltaIndicatorView()
        // Theme colours fall back to red without an activity; a missing attribute is an error
        textWin.setShadowColor(activity?.let {
            ThemeAttributes.resolveThemeColor(it, ResourceIds12.deltaShadowColor)
                ?: MissingAttributeReporter.report(ReflectUtils.describeObject(it), ResourceIds12.deltaShadowColor).let { -0x10000 }
        } ?: -0x10000)
        textWin.setPositiveColor(activity?.let {
            ThemeAttributes.resolveThemeColor(it, ResourceIds12.deltaPositiveColor)
                ?: MissingAttributeReporter.report(ReflectUtils.describeObject(it), ResourceIds12.deltaPositiveColor).let { -0x10000 }
        } ?: -0x10000)
        textWin.setNegativeColor(activity?.let {
            ThemeAttributes.resolveThemeColor(it, ResourceIds12.deltaNegativeColor)
                ?: MissingAttributeReporter.report(ReflectUtils.describeObject(it), ResourceIds12.deltaNegativeColor).let { -0x10000 }
        } ?: -0x10000)
        // Each post to this poster ends in commitDelta, running in the fragment's lifecycle scope.
        stableLauncher = DelayedPoster<Unit>(100, { _, _ -> commitDelta() }).also { it.setup(lifecycleScope) }
    }

    fun commitDelta() {
        val delta = pendingDelta
        pendingDelta = 0
        // pendingDelta is cleared before these checks, so deltas are discarded rather than carried
        // over while the counter is hidden or disabled.
        if (counterView.visibility != View.VISIBLE || !MmkvConfigStore.getImportValue().isWordCounterEnabled() || delta == 0) return
        val counterMode = MmkvConfigStore.getImportValue().wordCounterEffectMode
        // ONLY_INCREASING drops negative totals; a delta of -4 in that mode shows nothing.
        if (counterMode != CounterEffectMode.DISABLED && (delta >= 0 || counterMode != CounterEffectMode.ONLY_INCREASING)) {
            val id = ++stableCount
            // A popup still on screen is dismissed so that the new delta replaces it.
            if (textWin.isShowing) PopupLifecycleBinder.dismissSafely(textWin)
            textWin.showDelta(delta, activity)
            textWin.show2(counterView)
            lifecycleScope.launch {
                delay(800.milliseconds)
                // If another popup was shown during the 800 ms, stableCount has moved on, and this
                // timer leaves the newer popup alone.
                if (id == stableCount) PopupLifecycleBinder.dismissSafely(textWin)
            }
        }
    }

    companion object
}
