/*
 * Wraps an ErrorMessage builder. addItem sets the error text, so each call replaces the previous
 * text instead of appending to it.
 */
package unnamed

class MessageWrapper private constructor(private val builder: ErrorMessage.Builder) {
    fun build(): ErrorMessage = builder.build()

    fun addItem(item: String) {
        builder.setErrorText(item)
    }

    companion object {
        fun create(builder: ErrorMessage.Builder): MessageWrapper = MessageWrapper(builder)
    }
}
