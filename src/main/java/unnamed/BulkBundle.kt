/*
 * Groups an action mode, a list of files and an integer action code.
 */
package unnamed

import androidx.appcompat.view.ActionMode
import java.io.File

data class BulkBundle (
    val mode: ActionMode,
    val files: List<File>,
    val action: Int
) {
    companion object {}
}
