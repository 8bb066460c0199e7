/*
 * Holds a millisecond timeout (200 by default) and a mutable remaining count; asDeferred builds
 * one lazily.
 */
package unnamed

class TimeoutValue(val timeoutMillis: Long = 200
) {
    var remainingMillis: Long = 0
    companion object {
        fun asDeferred(
            timeoutMillis: Long = 200): kotlin.Lazy<TimeoutValue> {
            // LazyThreadSafetyMode.NONE skips locking, so concurrent first access may build more
            // than one instance.
            return lazy(LazyThreadSafetyMode.NONE) { TimeoutValue(timeoutMillis) }
        }
    }
}
