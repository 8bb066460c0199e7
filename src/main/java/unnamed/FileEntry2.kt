/*
 * Result for an optional file: Loaded carries a FileRef and its Folder list, and Failed carries a
 * DumpHomeTask.Result.
 */
package unnamed

import java.io.File

sealed class FileEntry2(val file: File?) : CombinedMetricsProvider() {
    class Loaded(
        file: File?,
        val config: FileRef,
        val items: List<Folder>
    ) : FileEntry2(file)

    class Failed(
        file: File?,
        val builder: DumpHomeTask.Result
    ) : FileEntry2(file)
}
