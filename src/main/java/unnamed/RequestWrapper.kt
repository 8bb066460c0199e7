/*
 * Thin wrapper that forwards entries to a Request2 builder and casts its build result to Request2.
 */
package unnamed

class RequestWrapper private constructor(private val builder: Request2.Builder) {
    fun addEntry(entry: ErrorMessage) {
        builder.addEntry(entry)
    }

    fun buildRequest(): Request2 = builder.build() as Request2

    companion object {
        fun create(builder: Request2.Builder): RequestWrapper = RequestWrapper(builder)
    }
}
