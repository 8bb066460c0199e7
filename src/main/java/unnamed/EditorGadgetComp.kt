/*
 * A draggable counter view that shows the value of a session opened from the configured gadget
 * callback. onValueChanged displays each value and passes the difference from the previous one to
 * onCounterDelta. Deltas add up in pendingDelta, and a DelayedPoster hands them to onStableDelta,
 * which shows a DeltaPopup with the net change and closes it 800 ms later. The view position is
 * saved in the bundle and restored only when the orientation still matches.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer

class EditorGadgetComp : BaseEditorFragment(), FileEventListener2, SheetEvent, CountProvider,
    TextViewBinding2.Listener {

    override fun getView2() = counterView

    override val resultEvent = LiveDataHolder(0)

    private lateinit var textWindow: DeltaPopup

    private val counterView by ViewBinder2.bind<TextView>(this, R.id.S9)

    private var sessionController: TextViewBinding2? = null

    private var pendingDelta = 0

    /**
     * Set when a dialog is dismissed or cancelled; onCounterDelta ignores deltas for 200 ms
     * afterwards.
     */
    private var lastResumeTime = 0L

    /**
     * -1 means there is no previous value yet, so the next value from the session is shown without
     * a delta popup.
     */
    private var currentCount = -1

    private lateinit var stableLauncher: DelayedPoster<Unit>

    /**
     * Incremented for each popup shown; each delayed dismissal captures its own value and compares
     * it with this field.
     */
    private var changeCount = 0

    private lateinit var dragHelper: DragHelper

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        val helper = DragHelper().attach(counterView)
        helper.enable()
        helper.setDraggable(true)
        // Passes false to the base onStateChanged whatever it receives, mirrors the state in
        // isSelected, and opens the callback chooser from onDismiss through release().
        dragHelper = helper.setCallback(object : DragCallback() {
            override fun onStateChanged(state: Boolean, draggable: Boolean?) {
                super.onStateChanged(state, false)
                counterView.isSelected = state
            }

            override fun onDismiss() {
                super.onDismiss()
                release()
            }
        })
        setCounterValue(0)
        // setCounterValue(0) sets the count to 0, so it is reset to -1 afterwards to keep the
        // first real value from producing a delta.
        currentCount = -1
        val session =
            MmkvConfigStore.getImportValue().gadgetCallback.session.openSession(this)
        session.register(editorOptions())
        sessionController = session
        // Must run after dragHelper is assigned above, because restorePosition posts a call to
        // dragHelper.moveTo.
        restorePosition(bundle)
        updateVisibility()
    }

    override fun onDismiss() {
        super.onDismiss()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun onCancel() {
        super.onCancel()
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    override fun release() {
        // The chosen callback is stored in the import config and a session for it is opened at
        // once through setCallback.
        OptionDialog(R.string.Me).chooseFrom(
            CounterGadgetCallback::class.java,
            MmkvConfigStore.getImportValue().gadgetCallback
        ) {
            MmkvConfigStore.getImportValue().gadgetCallback = it
            setCallback(it)
        }.show(activity)
    }

    override fun setCallback(qs: CounterGadgetCallback) {
        // The old session is unbound first so it stops delivering values; onValueChanged also
        // filters by source identity.
        releaseSession()
        val session =
            qs.session.openSession(this)
        session.register(editorOptions())
        sessionController = session
        // Loads the new session's current value without a popup, and it becomes the baseline for
        // later deltas.
        refreshFromSession()
    }

    override fun onFileSelected(file: File) {
        super.onFileSelected(file)
    }

    override fun onFileDeleted(file: File) {
        super.onFileDeleted(file)
    }

    private fun cancelPending() {
        // Both fields are created lazily in initWindows on the first delta, so they may not exist
        // yet.
        if (::stableLauncher.isInitialized) stableLauncher.cancel()
        if (::textWindow.isInitialized) PopupLifecycleBinder.dismissSafely(textWindow)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        cancelPending()
        releaseSession()
    }

    override fun onValueChanged(os: CollectableFlow, i: Int) {
        if (sessionController?.source === os) {
            val r = currentCount
            setCounterValue(i)
            // For example, previous 10 and new 13 pass a delta of 3; when the previous value is
            // -1, no delta is passed.
            if (r >= 0) onCounterDelta(i - r)
        }
    }

    override fun onItemChanged(i: Int, ei: Observer<*>) {
        super.onItemChanged(i, ei)
    }

    override fun onInsetsChanged(ck: ViewportInfo) {
        if (ck.isShowing) {
            // Keeps the view above the inset. With a parent height of 1000, an inset of 300 and a
            // bottom margin of 20, the limit is 680, so a view at y 650 with height 50 moves to y
            // 630.
            val layoutHeight = (counterView.parent as View).height
            if (layoutHeight > 0) {
                val bottomLimit =
                    layoutHeight - ck.height - MmkvConfigStore.getImportValue().layoutMetrics.bottomMargin
                if (counterView.y + counterView.height > bottomLimit) {
                    counterView.y = (bottomLimit - counterView.height).toFloat()
                }
            }
        }
    }

    override fun saveStateTo(bundle: Bundle) {
        super.saveStateTo(bundle)
        val ctx = context ?: return
        // Saved so that restorePosition drops coordinates that were recorded in the other
        // orientation.
        bundle.putBoolean("is_landscape", AppInfoUtils.isLandscape(ctx))
        bundle.putFloat("x", counterView.x)
        bundle.putFloat("y", counterView.y)
    }

    private fun restorePosition(bundle: Bundle?) {
        if (bundle != null) {
            val ctx = context ?: return
            if (bundle.getBoolean("is_landscape") == AppInfoUtils.isLandscape(ctx)) {
                val x = bundle.getFloat("x")
                val y = bundle.getFloat("y")
                // Posted so the move runs after the view has been laid out.
                counterView.post { dragHelper.moveTo(x, y) }
            }
        }
    }

    private fun initWindows() {
        // Creates both objects only once; later calls return here.
        if (::textWindow.isInitialized && ::stableLauncher.isInitialized) return
        textWindow = DeltaPopup()
        // If the activity lacks the theme attribute, throwMissingAttr is called; Color.RED is used
        // only when there is no activity.
        textWindow.setPositiveColor(
            activity?.let {
                it.resolveColorAttr(ThemeColors.positive)
                    ?: throwMissingAttr(it.themeName(), ThemeColors.positive)
            } ?: Color.RED
        )
        textWindow.setNegativeColor(
            activity?.let {
                it.resolveColorAttr(ThemeColors.negative)
                    ?: throwMissingAttr(it.themeName(), ThemeColors.negative)
            } ?: Color.RED
        )
        textWindow.setShadowColor(
            activity?.let {
                it.resolveColorAttr(ThemeColors.shadow)
                    ?: throwMissingAttr(it.themeName(), ThemeColors.shadow)
            } ?: Color.RED
        )

        // Deltas that arrive before onStableDelta runs add up in pendingDelta, so +2 and +3 give
        // one popup showing +5.
        stableLauncher = DelayedPoster<Unit>(100L) { _, _ -> onStableDelta() }
        stableLauncher.bindTo(lifecycleScope)
    }

    private fun onCounterDelta(i: Int) {
        // Within 200 ms of a dismiss or cancel, the delta is dropped and not queued.
        if (SystemClock.elapsedRealtime() - lastResumeTime > 200L) {
            val am = MmkvConfigStore.getImportValue().mode
            if (counterView.visibility == View.VISIBLE && MmkvConfigStore.getImportValue().enabled && i != 0 && am != WordCounterEffectMode.DISABLED) {
                initWindows()
                pendingDelta += i
                stableLauncher.post(Unit)
            }
        }
    }

    private fun onStableDelta() {
        // Cleared before any check, so a suppressed sum is discarded and never added to a later
        // delta.
        val v = pendingDelta
        pendingDelta = 0
        val dr = counterView
        if (dr.visibility == View.VISIBLE && MmkvConfigStore.getImportValue().enabled && v != 0) {
            val am = MmkvConfigStore.getImportValue().mode
            if (am != WordCounterEffectMode.DISABLED) {
                // In ONLY_INCREASING mode a negative sum such as -4 shows nothing.
                if (v >= 0 || am != WordCounterEffectMode.ONLY_INCREASING) {
                    val i = ++changeCount
                    // Closes any popup still showing so that only one is visible.
                    if (textWindow.isShowing) PopupLifecycleBinder.dismissSafely(textWindow)
                    textWindow.show(v)
                    textWindow.showAnchored(counterView)
                    // Only the popup of the latest delta is dismissed after the delay.
                    lifecycleScope.launch {
                        delay(800.milliseconds)
                        if (i == changeCount) PopupLifecycleBinder.dismissSafely(textWindow)
                    }
                }
            }
        }
    }

    override fun updateVisibility() {
        val enabled = MmkvConfigStore.getImportValue().enabled
        // A hidden view also stops delta popups, because onCounterDelta and onStableDelta both
        // require VISIBLE.
        counterView.visibility = if (!enabled) View.INVISIBLE else View.VISIBLE
    }

    private fun setCounterValue(r: Int) {
        currentCount = r
        counterView.text = r.togglableComma()
        resultEvent.publish(r)
    }

    private fun refreshFromSession() {
        // Reads the source's value with the current text option and does not set off a delta.
        sessionController?.source?.let { setCounterValue(it.consume(editorOptions().textOpt.value())) }
    }

    private fun releaseSession() {
        sessionController?.unbind()
        sessionController = null
    }

    companion object
}
