package unnamed

import java.io.File

/**
 * Carries one mode and action that apply to all listed files.
 */
data class BulkBundle (
    val mode: MenuActionMode,
    val files: List<File>,
    val action: Int
) {
    companion object {}
}
