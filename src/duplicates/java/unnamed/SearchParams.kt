/*
 * Holds a search's under value and keyword, plus optional cache snapshot and mode.
 */
package unnamed

data class SearchParams(
    val under: String,
    val keyword: String,
    val cache: CountSnapshot? = null,
    val mode: Int? = null
)
