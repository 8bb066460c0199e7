package unnamed

/**
 * One row of edit_record: the text position last edited in the file at [path], and when.
 */
data class EditRecord(val path: String, val textIndex: Int, val time: Long)
