/*
 * Storage account and path, both defaulting to "Unknown"; createDefault matches the no-argument
 * constructor.
 */
package unnamed

data class StorageUser(
    val account: String = "Unknown",
    val path: String = "Unknown",
    val authSrc: Any? = null
) {
    companion object {
        fun createDefault() = StorageUser("Unknown", "Unknown")
    }
}
