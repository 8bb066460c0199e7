package unnamed

import java.io.File

/** A text of a volume (FileSelection) in the export screen's list, ticked or not for the export. */
class SelectableFile(val item: FileSelection, val file: File) {
    @get:JvmName("isSelected")
    var selected: Boolean = false
}
