/*
 * Mutable per-path tallies of characters, CJK characters, language words, non-sign characters and
 * files.
 */
package unnamed

data class CountNode(
    val path: String,
    val displayPath: String,
    override var charCount: Int = 0,
    override var cjkCount: Int = 0,
    override var langWordCount: Int = 0,
    override var notSignCount: Int = 0,
    var fileCount: Int = 0
) : CountNodeInfo
