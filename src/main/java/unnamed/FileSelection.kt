/*
 * Groups SelectableFile entries under a source and target file pair, and tracks which entries are
 * selected through each item's selected flag. Canonical paths are resolved once at construction
 * and also decide the display label. addFile fills the list. The select and deselect methods
 * change the flags. countSelected, getSelectionState, describe and collectSelected read those
 * flags to report a count, a tri-state, text like "label (2/5)", or the chosen files.
 */
package unnamed

import java.io.File
import java.util.Locale

class FileSelection(
    val sourceFile: File,
    val targetFile: File,
) {

    val sourcePath = FileUtils.getCanonicalPathOf(sourceFile)
    val targetPath = FileUtils.getCanonicalPathOf(targetFile)

    val path: String
        get() = targetPath
    val items: MutableList<SelectableFile> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }
    @get:JvmName("isEnabled")
    var enabled: Boolean = true
    val label: String

    init {
        // When both canonical paths match, the label is the target's base name. Otherwise it is
        // the relative path between the two files. Each case falls back to a File name if the
        // helper returns null.
        label = run {
            if (sourcePath == targetPath) {
                PathUtils2.getBaseName(targetPath)
                    ?: sourceFile.name
            } else {
                FileUtils.getRelativePath(targetFile, sourceFile)
                    ?: targetFile.name
            }
        }
    }

    fun describe(): String {
        val selected = countSelected()
        val total = items.size
        return String.format(Locale.getDefault(), "%s (%d/%d)", label, selected, total)
    }

    fun selectAll() {
        for (item in items) {
            item.selected = true
        }
    }

    fun deselectAll() {
        for (item in items) {
            item.selected = false
        }
    }

    fun countSelected(): Int {
        if (items.isEmpty()) {
            return 0
        }
        return items.count { it.selected }
    }

    fun addFile(file: File) {
        items.add(SelectableFile(this, file))
    }

    fun getSelectionState(): SelectionState {
        val selectedCount = countSelected()
        return when {
            selectedCount > 0 && selectedCount < items.size -> SelectionState.PARTIAL_SELECTED
            // An empty list has 0 selected out of 0 items, so this branch matches and reports
            // FULL_SELECTED.
            selectedCount == items.size -> SelectionState.FULL_SELECTED
            else -> SelectionState.NONE_SELECTED
        }
    }

    /**
     * Appends to the caller's list rather than a new one and returns that same list, so repeated
     * calls accumulate files.
     */
    fun collectSelected(list: MutableList<File>): MutableList<File> {
        for (item in items) {
            if (item.selected) {
                list.add(item.file)
            }
        }
        return list
    }

    companion object {
    }
}
