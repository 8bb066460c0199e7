package unnamed

import java.io.File

/**
 * One row of edit_record: the text position last edited in the file at [path], and when.
 */
data class EditRecord(val path: String, val textIndex: Int, val time: Long) {
    val file: File
        get() = File(path)
}
