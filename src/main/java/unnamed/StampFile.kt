/*
 * Captures a file's modification time and base name at construction.
 */
package unnamed

import java.io.File

data class StampFile(
    val file: File,
    val lastModified: Long = file.lastModified(),
    val nameWithoutExtension: String = file.nameWithoutExtension
)
