/*
 * Response data: code (default 200), timings, headers, optional body and delegate.
 */
package unnamed

data class NetworkResponse(
        val code: Int = 200,
        val requestMillis: Long = 0L,
        val responseMillis: Long = 0L,
        val headers: Headers = Headers.EMPTY,
        val body: Channel3? = null,
        val delegate: Any? = null)
