/*
 * A map with typed keys that cannot change once built: Builder collects entries, build() fixes
 * them, and toBuilder() starts a new Builder from an existing Extras.
 */
package unnamed

data class Extras private constructor(
    val data: Map<Key2<*>, Any>
) {

    /**
     * Key2 does not override equals, so keys match by instance: two keys made from the same value
     * are separate entries.
     */
    class Key2<T>(val value: T) {
        companion object
    }

    class Builder {
        val data: MutableMap<Key2<*>, Any>

        constructor() {
            data = LinkedHashMap()
        }

        constructor(
            map: Map<Key2<*>, Any>,
        ) {
            data = map.copyOfMap()
        }

        constructor(parent: Extras) {
            data = parent.data.copyOfMap()
        }

        fun build(): Extras {
            return Extras(unmodifiableCopyOfMap(data))
        }

        /**
         * A null value removes the key, so the map never holds null values.
         */
        fun <T> put(key: Key2<T>, value: T?) = apply {
            if (value != null) {
                data[key] = value
            } else {
                data.remove(key)
            }
        }
    }

    companion object {
        val EMPTY = Builder().build()
    }

    fun toBuilder(): Builder = Builder(this)

    /**
     * The cast is unchecked and relies on put having stored a T under a Key2<T>.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key2<T>): T? = data[key] as T?
}
