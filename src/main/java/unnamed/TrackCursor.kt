package unnamed

import core.writer.activity.lock.LockLifecycleObserver
import java.io.File

class TrackCursor(
    val position: Int = 0,
    val trackId: Int = -1,
    val folder: File? = null,
    val entries: List<TodoItem>? = null,
    val wildcard: Boolean = false,
    val depth: Int = 10,
    val active: Boolean = false
) : AdapterData() {

    companion object {
        val EMPTY = TrackCursor()

        fun default(): TrackCursor {
            return EMPTY
        }
    }

    fun isActive(): Boolean {
        return wildcard
    }

    fun matches(): Boolean {
        if (wildcard != LockLifecycleObserver.isLockRequired()) {
            return false
        }

        if (wildcard) {
            return true
        }

        // Position 0, the default, never matches unless wildcard is set.
        if (position == 0) {
            return false
        }

        val todoWidget = MmkvConfigStore.getConstValue().getWidget(position)

        if (depth != todoWidget.quantity) {
            return false
        }

        if (active != todoWidget.showDone) {
            return false
        }

        // Same file instance, not just an equal path
        if (folder !== TodoWidgetHelper.INSTANCE.targetFile) {
            return false
        }

        return trackId == TodoWidgetHelper.INSTANCE.widgetCount
    }

    override fun getCount(): Int {
        // Wildcard cursors report no rows, whatever entries holds.
        if (wildcard) {
            return 0
        }

        var entryCount = 0
        if (entries != null) {
            entryCount = entries.size
        }
        // Example: depth 10 with 25 entries gives 10, and with 4 entries gives 4; a negative depth
        // falls back to the full entry count.
        return if (depth in 0 until entryCount) depth else entryCount
    }

    override fun toString(): String {
        return super.toString()
    }
}
