/*
 * Represents one headed section of a text source, or the whole source at level 0, with its header
 * offsets and body text. The heading property builds a hash-prefixed label from the source trace
 * and the header text, then caches it. The cache stays valid because every field the label reads
 * is a val. Equality and hashing compare all nine constructor values, including storylineIdx.
 */
package unnamed

import java.io.File

class Plot(
    val source: File,
    val sourceTrace: String,
    val plotIndex: Int,
    val level: Int,
    val header: String,
    val headerStart: Int,
    val headerEnd: Int,
    val content: String,
    var storylineIdx: Int = -1,
) {
    /**
     * Filled on the first read of heading and returned as is on later reads.
     */
    private var cachedHeading: String? = null

    val heading: String
        get() {
            val cached = cachedHeading
            if (cached != null) {
                return cached
            }

            val builder = StringBuilder()
            // A positive level repeats '#' that many times, and level 0 falls back to a single
            // '#'.
            if (level > 0) {
                for (i in 0 until level) {
                    builder.append('#')
                }
                builder.append(" ")
            } else {
                builder.append("# ")
            }
            builder.append(sourceTrace)

            if (level > 0) {
                builder.append("/")
                val length = header.length
                // Skips the first level+1 header characters. For example, level 2 with trace
                // "a.md" and header "## Intro" yields "## a.md/Intro".
                var i = level + 1
                while (length > i) {
                    builder.append(header[i])
                    i++
                }
            }
            return builder.toString().also { cachedHeading = it }
        }

    /**
     * Null for level 0. Otherwise it is one past headerEnd, or headerEnd itself when content is
     * empty.
     */
    val contentStart: Int?
        get() {
            if (level == 0) {
                return null
            }

            return if (content.isEmpty()) {
                headerEnd
            } else {
                headerEnd + 1
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Plot) return false

        if (source != other.source) return false
        if (!sourceTrace.equals(other.sourceTrace)) return false
        if (plotIndex != other.plotIndex) return false
        if (level != other.level) return false
        if (!header.equals(other.header)) return false
        if (headerStart != other.headerStart) return false
        if (headerEnd != other.headerEnd) return false
        if (!content.equals(other.content)) return false
        if (storylineIdx != other.storylineIdx) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + sourceTrace.hashCode()
        result = result * 31 + plotIndex.hashCode()
        result = result * 31 + level.hashCode()
        result = result * 31 + header.hashCode()
        result = result * 31 + headerStart.hashCode()
        result = result * 31 + headerEnd.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + storylineIdx.hashCode()

        return result
    }

    override fun toString(): String {
        return "Plot(src=$source, srcTrace=$sourceTrace, plotIndex=$plotIndex, lv=$level, header=$header" +
                ", headerStart=$headerStart, headerEnd=$headerEnd, content=$content, storylineIdx=$storylineIdx)"
    }

    companion object
}
