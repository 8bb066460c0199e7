/*
 * Wraps a RecentHistory.Builder, reached only through wrap, exposing its entries and files as
 * MessageList views and appending to both before build produces the result.
 */
package unnamed

class RecentHistoryWrapper private constructor(private val builder: RecentHistory.Builder) {
    companion object {
        fun wrap(builder: RecentHistory.Builder): RecentHistoryWrapper =
            RecentHistoryWrapper(builder)
    }

    fun build(): RecentHistory = builder.build()

    /**
     * Each read makes a new MessageList over the builder's current list.
     */
    val recentEntries: MessageList<RecentHistory.Entry>
        get() = MessageList(builder.entriesList)

    fun addEntries(list: MessageList<RecentHistory.Entry>, iterable: Iterable<RecentHistory.Entry>) {
        builder.addAllEntries(iterable)
    }

    val recentFiles: MessageList<String>
        get() = MessageList(builder.filesList)

    fun addFiles(list: MessageList<String>, iterable: Iterable<String>) {
        builder.addAllFiles(iterable)
    }
}
