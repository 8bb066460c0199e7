package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Counts the editor's text with its measurer and tells the listener the count after each change.
 */
class EditorController(val measurer: CharMeasurer, private val listener: Listener) : TextWatcher {
    interface Listener {
        fun onMeasured(measurer: CharMeasurer, count: Int)
    }

    private var screen: EditorScreen? = null

    fun bind(events: EditorScreen) {
        screen = events
        events.content.addTextChangedListener(this)
    }

    fun dispose() {
        screen?.content?.removeTextChangedListener(this)
        screen = null
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        listener.onMeasured(measurer, measurer.measure(s))
    }

    companion object {
        /** A controller counting what the word counter mode's counter counts. */
        fun of(mode: WordCounterMode, listener: Listener): EditorController =
            EditorController(CharMeasurer { text, start, end -> mode.counter.consume(text, start, end) }, listener)
    }
}
