/*
 * Wraps a Message2.Builder so callers pass Entry and Option values and read them back through
 * named methods, each forwarding to a single builder call, before building the message.
 */
package unnamed

class MessageBuilderWrapper(private val builder: Message2.Builder) {

    fun addEntry(entry: Entry) {
        builder.e(entry)
    }

    fun addOption(option: Option) {
        builder.f(option)
    }

    fun getFirstEntry(): Entry {
        return builder.c()
    }

    fun getSecondEntry(): Option {
        return builder.d()
    }

    fun build(): Message2 {
        return builder.build()
    }

    companion object {
        fun wrap(builder: Message2.Builder): MessageBuilderWrapper {
            return MessageBuilderWrapper(builder)
        }
    }
}
