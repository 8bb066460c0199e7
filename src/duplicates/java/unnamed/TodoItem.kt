/*
 * Models one line of a widget's checklist text as a parcelable item. parse turns a raw line into
 * an item, reading a leading checkbox such as "- [x]" to set done and stripping it from text; a
 * line without one keeps the whole line as text. toggle flips done and rebuilds raw, and
 * isSameItem compares every field except appWidgetId.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoItem(
    val appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID,
    val lineIndex: Int = -1,
    val text: String = "",
    val done: Boolean = false,
    val raw: String = ""
) : Parcelable {

    fun toggle(): TodoItem {
        val checkedState = !done
        // Unchecking drops the prefix entirely, so toggling "- [x] buy milk" gives raw "buy milk",
        // not "- [ ] buy milk".
        val prefix = if (checkedState) "- [x] " else ""
        return TodoItem(
            appWidgetId = appWidgetId,
            lineIndex = lineIndex,
            text = text,
            done = checkedState,
            raw = prefix + text
        )
    }

    fun isSameItem(other: TodoItem): Boolean =
        lineIndex == other.lineIndex && text == other.text && done == other.done && raw == other.raw

    companion object {
        private val CHECKBOX_PATTERN = Regex("^\\s*[-*]\\s*\\[([xX ]?|)]")

        fun parse(appWidgetId: Int, lineIndex: Int, line: String?): TodoItem? {
            // Null or empty lines yield no item at all.
            if (line.isNullOrEmpty()) return null
            val trimmed = line.trim()
            val match = CHECKBOX_PATTERN.find(trimmed) ?: return TodoItem(
                appWidgetId = appWidgetId,
                lineIndex = lineIndex,
                text = line,
                done = false,
                raw = line
            )
            val checkbox = match.value
            val text = trimmed.removePrefix(checkbox).trim()
            val isDone = checkbox.contains('x') ||
                    checkbox.contains('X')
            return TodoItem(
                appWidgetId = appWidgetId,
                lineIndex = lineIndex,
                text = text,
                done = isDone,
                raw = line
            )
        }
    }
}
