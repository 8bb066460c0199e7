/*
 * A mutable data class implementing Margins holds file and character counts; copyFrom fills it
 * from a FileInfo and buckets the timestamp by day.
 */
package unnamed

data class Count(
        var dayStart: Long = 0L,
        var timestamp: Long = 0L,
        var fileCount: Int =0,
        override var charCount: Int = 0,
        override var cjkCount: Int = 0,
        override var langWordCount: Int = 0,
        override var notSignCount: Int = 0,
    ): Margins, Cloneable {
    /**
     * Object.clone makes a shallow copy; since every field is a primitive, the copy is
     * independent.
     */
    public override fun clone(): Count {
        return super.clone() as Count
    }

    fun copyFrom(w: FileInfo) {
        // dayStart comes from the shared provider's clock, which maps the timestamp to its day;
        // the raw timestamp is stored unchanged.
        this.dayStart = SharedAiProvider.SHARED.provide().now().dayStartOf(w.timestamp)

        this.timestamp = w.timestamp
        this.fileCount = w.fileCount
        this.charCount = w.charCount
        this.cjkCount = w.cjkCount
        this.langWordCount = w.langWordCount
        this.notSignCount = w.notSignCount
    }
}
