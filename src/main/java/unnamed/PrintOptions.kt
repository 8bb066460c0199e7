/*
 * Holds the settings for one widget's list of pages and checks them against the stored widget
 * configuration. The count comes from the document's sorted items, capped by the limit. Page files
 * are looked up by position in that same sorted list.
 */
package unnamed

import core.writer.activity.lock.LockLifecycleObserver
import unnamed.WidgetNoteBoard
import java.io.File

internal class PrintOptions(
    val position: Int = 0, val sourceId: Int = -1,
    val document: SortedFileList? = null, val empty: Boolean = false,
    val fromCache: Boolean = false, val enabled: Boolean = true,
    val limit: Int = 10, private val fileNames: Map<File, String>? = null
) : AdapterData() {
    override fun getCount(): Int = when {
        empty -> 0
        else -> (document?.getSortedItems()?.size ?: 0).let { totalPages ->
            if (limit in 0 until totalPages) limit else totalPages
        }
    }

    fun getFileName(file: File?): String? {
        // Names come only from the map given at construction, and empty options never report a
        // name.
        return if (empty || file == null) null else fileNames?.get(file)
    }

    fun getPageFile(position: Int): File? {
        return document?.getSortedItems()?.getOrNull(position)?.file
    }

    /**
     * The empty flag must equal the lock requirement; empty options then match, while position 0
     * or a null document never match.
     */
    fun matchesConfig(): Boolean {
        if (empty != LockLifecycleObserver.isLockRequired()) return false
        if (empty) return true
        if (position == 0) return false
        if (document == null) return false

        val options = MmkvConfigStore.getConstValue().widgetFor(position)
        if (fromCache != options.showTitle || enabled != options.preview) return false
        if (limit != options.quantity) return false
        // The note directory is compared to the document's file by reference, so an equal but
        // separate File object fails the match.
        if (NoteCacheStore.instance.resolveNoteDir() !== document.file || sourceId != WidgetNoteBoard.INSTANCE.noteCount) return false
        return true
    }

    override fun toString() = super.toString()

    internal companion object {
        @JvmStatic
        val default: PrintOptions = PrintOptions()
    }
}
