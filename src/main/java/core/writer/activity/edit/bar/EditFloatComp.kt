/*
 * Shows a draggable floating view with the current text count, kept current by a CounterTask bound
 * to the edit state. restoreState wires the click, the drag, and the counter, then reapplies a
 * saved position. saveState stores that position with the orientation, so it is only restored in
 * the same orientation. When the keyboard opens, the view is pushed up to stay above it and the
 * bottom bar. Picking a new counting mode in the dialog replaces the task, and results from a
 * replaced counter are ignored.
 */
package core.writer.activity.edit.bar

import ime.LayoutStatus
import ime.StatusListener
import screen.Screens
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import counting.Counter
import counting.CounterTask
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import format.formatCount
import prefs.LockPrefs
import picker.WordCountDialog
import lock.LockMode
import drag.DragHelper
import contexts.AppContexts
import features.Touchable

class EditFloatComp : AbsEditComp(), Touchable, StatusListener, CounterTask.Listener {
    private val lengthView: TextView by bindView(R.id.textView_edit_float_textLength)
    private lateinit var dragHelper: DragHelper
    private var counterTask: CounterTask? = null

    override fun onDestroy() {
        super.onDestroy()
        releaseCounter()
    }

    /**
     * Cancels the current task and clears the reference. It does nothing when no task exists, and
     * it runs both on destroy and before a replacement task is made.
     */
    private fun releaseCounter() {
        counterTask?.cancel()
        counterTask = null
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)

        lengthView.setOnClickListener { showWordCountDialog() }

        val helper = DragHelper().attachTo(lengthView)
        helper.setupBounds()
        helper.setDraggable(true)
        dragHelper = helper.setListener(object : DragHelper.Listener {
            override fun onSelectedChanged(selected: Boolean) {
                super.onSelectedChanged(selected)
                lengthView.isSelected = selected
            }
        })

        // Shows zero until the first counter result arrives through onCounterChanged.
        lengthView.text = "0"

        // update length
        counterTask = LockPrefs.get()
                .repository()
                .taskFactory()
                .createTask(this)
                .also { it.bind(state2) }

        // Runs last, after dragHelper is assigned, because the posted block uses it.
        restoreDragState(state)
    }

    private fun restoreDragState(state: Parcelable?) {
        val b = state as? Bundle ?: return
        val context = findContext() ?: return
        // A position saved in the other orientation is dropped, since its coordinates came from a
        // different screen shape.
        if (b.getBoolean("is_landscape") != Screens.isLandscape(context)) return
        val x = b.getFloat("x")
        val y = b.getFloat("y")
        // Posted so that the position is applied after the view has been laid out.
        lengthView.post {
            dragHelper.setPosition(x, y)
        }
    }

    override fun onLayoutStatusChanged(status: LayoutStatus) {
        // Only a keyboard opening is handled, and a parent not yet measured (height 0) is skipped.
        if (!status.isOpen) return

        val parent = lengthView.parent as View
        val parentHeight = parent.height
        if (parentHeight <= 0) return

        val bottomBarHeight = AppContexts.get().dimenPixels(R.dimen.EditActivity_bottomBar_height)
        // Space above the keyboard and bottom bar. For example, a parent of 2000, a keyboard of
        // 800 and a bar of 150 give 1050. A view at y 1000 with height 100 ends at 1100, so it
        // moves to y 950.
        val imeHeightAdjusted = parentHeight - status.height - bottomBarHeight

        val float = lengthView
        if (float.y + float.height > imeHeightAdjusted) {
            float.y = (imeHeightAdjusted - float.height).toFloat()
        }
    }

    override fun saveState(): Parcelable? {
        val context = findContext() ?: return null
        val isLandscape = Screens.isLandscape(context)
        return Bundle(2)
                .apply { putBoolean("is_landscape", isLandscape) }
                .apply { putFloat("x", lengthView.x) }
                .apply { putFloat("y", lengthView.y) }
    }

    /**
     * Counts the whole current text with the active counter and shows the result at once, instead
     * of waiting for a callback.
     */
    private fun updateLengthText() {
        val counter = counterTask?.getCounter() ?: return
        val count = counter.count(state2.textOpt.value())
        lengthView.text = count.formatCount()
    }

    override fun showWordCountDialog() {
        // The callback receives the chosen LockMode. It saves the mode, swaps in a task built for
        // it, and refreshes the count immediately.
        WordCountDialog.create(R.string.word_count_rule, LockMode::class.java, LockPrefs.get().repository()) {
            LockPrefs.get().setMode(it)
            releaseCounter()
            counterTask = LockPrefs.get()
                    .repository()
                    .taskFactory()
                    .createTask(this)
                    .also { t -> t.bind(state2) }
            updateLengthText()
        }.showIn(findActivity())
    }

    override fun onCounterChanged(counter: Counter, result: Int) {
        // The identity check drops late results from a counter that the dialog has already
        // replaced.
        if (counterTask?.getCounter() === counter) {
            lengthView.text = result.formatCount()
        }
    }

    companion object
}
