/*
 * Search hit sorted by descending score; body fields are @Transient and outside the data-class
 * equals, and file is built from path on first read unless path is empty.
 */
package unnamed

import java.io.File

data class Searched(
    val path: String,
    val name: String,
    val lastModified: Long,
    val searchMode: Int = 0,
    var preview: String? = ""
) : Comparable<Searched> {
    @Transient
    var file: File? = null
        get() {
            if (field == null && path.isNotEmpty()) {
                field = File(path)
            }

            return field
        }

    @Transient
    var score: Int = 0

    @Transient
    var displayPath: String? = null

    override fun compareTo(other: Searched): Int {
        return -score.compareTo(other.score)
    }
}
