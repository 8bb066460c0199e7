/*
 * Wraps a ListMessage.Builder so entries can be added one at a time and the finished ListMessage
 * built from it.
 */
package unnamed

object DslRoot {
    class ListDsl private constructor(val builder: ListMessage.Builder) {
        companion object {
            fun wrap(builder: ListMessage.Builder): ListDsl {
                return ListDsl(builder)
            }
        }

        fun build() = builder.build() as ListMessage

        fun add(entry: ListMessage.ListEntry) {
            builder.addEntry(entry)
        }

    }
}
