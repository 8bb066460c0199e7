/*
 * Splits text longer than maxChars into segments that each fit the limit, cutting only at
 * whitespace or punctuation separators, and carries the result between processes as a Parcelable.
 * parse returns a status with the content: 0 means success, and any other code comes with null.
 * parseValue keeps only the content. Every segment takes an id from one counter shared by all
 * calls in the process. writeToParcel and CREATOR must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicInteger

/**
 * The lists run in parallel: segment k has id k and, when a cut followed it, separator k. So there
 * are as many separators as segments, or one fewer when a tail without a separator was added.
 */
class SpeechContent(
    val segments: List<String>,
    val separators: List<Char>,
    val ids: List<String>,
    var title: String? = null
) : Parcelable {
    /**
     * [segments] 和 [separators] 的总字符长度
     */
    val textLength: Int = segments.sumOf { it.length } + separators.size

    fun getSegmentCount(): Int = segments.size

    fun joinIds(): String = ids.joinToString("_")

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(segments)
        // The count goes before the character codes so that createFromParcel knows how many ints
        // to read back.
        parcel.writeInt(separators.size)
        for (separator in separators) {
            parcel.writeInt(separator.code)
        }
        parcel.writeStringList(ids)
        parcel.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechContent) return false
        // Title is mutable and part of both equality and hashCode, so changing it after the object
        // is used as a map key changes its hash.
        return segments == other.segments &&
            separators == other.separators &&
            ids == other.ids &&
            title == other.title
    }

    override fun hashCode(): Int {
        var result = segments.hashCode()
        result = result * 31 + separators.hashCode()
        result = result * 31 + ids.hashCode()
        return result * 31 + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Unlike textLength, this figure counts segment characters only and leaves separators out.
        return "SpeechContent{ segments size: ${segments.size}, " +
            "text long: ${segments.sumOf { it.length }}, " +
            "separators size: ${separators.size}, " +
            "ids: ${ids.joinToString()}, " +
            "title $title }"
    }

    companion object Parser {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechContent> {
            override fun createFromParcel(parcel: Parcel): SpeechContent {
                val segments = parcel.createStringArrayList()!!
                val count = parcel.readInt()
                val separators = ArrayList<Char>(count)
                repeat(count) {
                    separators.add(parcel.readInt().toChar())
                }
                val ids = parcel.createStringArrayList()!!
                val title = parcel.readString()
                return SpeechContent(segments, separators, ids, title)
            }

            override fun newArray(size: Int): Array<SpeechContent?> = arrayOfNulls(size)
        }

        /**
         * Ids are unique only within one process run, and ids taken for segments of a parse that
         * later fails are not reused.
         */
        private val idCounter = AtomicInteger(0)

        private fun nextId(): String = idCounter.incrementAndGet().toString()

        // 返回值: Pair(错误码: Int, 结果: SpeechContent?)
        fun parse(text: String?, maxChars: Int): Pair<Int, SpeechContent?> {
            // 1: 文本为空
            if (text.isNullOrEmpty()) return 1 to null

            val textLength = text.length

            // 0: 文本总长度不超出
            if (textLength <= maxChars) {
                return 0 to SpeechContent(listOf(text), emptyList(), listOf(nextId()))
            }

            val segments = ArrayList<String>()
            val separators = ArrayList<Char>()
            val ids = ArrayList<String>()

            // start is the first index of the current segment, and lastSeparator is the latest
            // separator where a cut would still fit, or -1 when there is none.
            var start = 0
            var lastSeparator = -1

            // Example with maxChars 5 and "abc,de,fg,hi": the comma at 6 forces a cut at 3, giving
            // "abc". The comma at 9 sits exactly 5 past start, so the cut is made there, giving
            // "de,fg". The tail "hi" is then added without a separator.
            for (i in text.indices) {
                val ch = text[i]

                if (ch == '\t' || ch == '\n' || ch == '\r' || ch == '!' || ch == ',' || ch == ';' || ch == '?'
                    || ch == '\uff01' || ch == '\uff0c' || ch == '\uff1f' || ch == '\u3001' || ch == '\u3002'
                ) {
                    // segmentLength leaves out the separator; the +1 below counts the separator
                    // itself, which must also fit while the segment keeps growing.
                    val segmentLength = i - start

                    // 当前分段的长度不超出限制
                    if (segmentLength + 1 <= maxChars) {
                        lastSeparator = i
                        continue
                    }

                    // 当前分段长度超出限制,若上次分割点到此分割点之间长度超出限制
                    val usedLastSeparator = if (segmentLength > maxChars) {
                        // Past the limit, cut at the previous separator. At exactly maxChars, cut
                        // here instead; the separator then goes to the separators list and belongs
                        // to no segment.
                        lastSeparator
                    } else {
                        i
                    }

                    // 当前分割点到上次分割点之间仍然超出最大字符限制
                    if (usedLastSeparator == -1) return 2 to null

                    // 使用上次分割点分段
                    segments.add(text.substring(start, usedLastSeparator))
                    // Cut separators are stored apart from segments, so the segments plus one
                    // character per separator add up to the input length that textLength reports.
                    separators.add(text[usedLastSeparator])
                    ids.add(nextId())

                    start = usedLastSeparator + 1
                    // After a cut at an earlier separator, this separator becomes the next
                    // candidate if the text since the new start still fits.
                    lastSeparator = if (usedLastSeparator != i && i - start <= maxChars) i else -1
                }
            }

            if (start < textLength) {
                // The text after the last cut has no separator to split at, so it must fit whole
                // or the parse fails with 2.
                if (textLength - start > maxChars) {
                    return 2 to null
                }
                segments.add(text.substring(start))
                ids.add(nextId())
            }

            if (segments.isEmpty()) {
                return 3 to null
            }

            // Returns -1 when the separator count is no more than one below the segment count but
            // segments and ids differ in number.
            if (segments.size - separators.size <= 1 && segments.size != ids.size) {
                return (-1) to null
            }

            return 0 to SpeechContent(segments, separators, ids)
        }

        /**
         * The default limit comes from SpeechConfig.DEFAULT. Any failure code collapses to null.
         */
        fun parseValue(text: String, maxChars: Int = SpeechConfig.DEFAULT.maxLength()): SpeechContent? {
            return parse(text, maxChars).second
        }

    }
}
