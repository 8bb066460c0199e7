/*
 * Cached file record keyed by URL and name; length defaults to -1, priority to Int.MAX_VALUE.
 */
package unnamed

import java.io.File

data class CachedFile(

    val url: String,
    val name: String,
    val file: File? = null,
    val extension: String?="",
    val contentLength: Long = -1,
    val protocol: String = "",
    val priority: Int = Integer.MAX_VALUE
)
