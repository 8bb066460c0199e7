/*
 * Computes a value lazily without locking. Any thread that sees the value unset may run the
 * initializer, but a compare-and-set on the implements field stores only the first result.
 * Singleton marks the unset state. Serialization writes a SerializedValue of the forced value
 * instead, and direct deserialization of this class is refused.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafePublicationLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // Looked up by name in the field updater below
    @Volatile
    private var implements: Any? = Singleton
    private val lock = Singleton

    override val value: T
        get() {
            var value = implements
            if (value !== Singleton) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
            val initializerInstance = initializer
            if (initializerInstance != null) {
                val newValue = initializerInstance()
                if (valueUpdater.compareAndSet(this, Singleton, newValue)) {
                    // Dropping the initializer after a winning store releases whatever it
                    // captures. Losing threads skip this and return the stored value below.
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST")
            return implements as T
        }

    override fun isInitialized() = implements !== Singleton

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    @Throws(InvalidObjectException::class)
    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Forces the value, so serializing an uninitialized instance runs the initializer.
     */
    private fun writeReplace(): Any = SerializedValue(value)
    companion object {
        private val valueUpdater: AtomicReferenceFieldUpdater<SafePublicationLazy<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater<SafePublicationLazy<*>, Any?>(
                SafePublicationLazy::class.java,
                Any::class.java,
                "implements"
            )
    }
}
