package unnamed

import kotlin.reflect.KClass

abstract class ContextualResolver {
    /**
     * Retrieves an ArrayCodec for the specified type.
     *
     * @param type The type for which to retrieve the ArrayCodec.
     * @param objects A list of codecs used in the lookup (default is an empty list).
     * @return An ArrayCodec instance matching the provided type, or null if not found.
     */
    abstract fun <T> getContextual(type: KClass<T>, objects: List<ArrayCodec<*>> = emptyList()): ArrayCodec<T>?
}
