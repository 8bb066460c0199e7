/*
 * Lazy value that runs its initializer at most once, guarded by the supplied lock or by this
 * instance when the lock is null. The Singleton sentinel marks "not computed", which lets null be
 * a stored result. Serializing writes the value, computing it first if needed.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = Singleton
    private val lock = lock ?: this

    // Double-checked locking: the initializer runs at most once and is released afterwards.
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Singleton) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Singleton) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value keeps the sentinel, so the next read
                    // retries. After success, clearing the initializer drops whatever it captured.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Singleton

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedValue(value)
}
