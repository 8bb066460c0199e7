package unnamed

/**
 * Mutable [Preferences] implementation with [setUnchecked] for raw-erased updates.
 *
 * Values are defensively copied on write and read where [ByteArray] reference identity would be otherwise unsafe.
 *
 * @property preferences Backing key-value map.
 * @param frozen Initial frozen state; [freeze] freezes the instance later.
 */
internal class MutablePreferences(
    val preferences: MutableMap<Key<*>, Any> = mutableMapOf(),
    frozen: Boolean = true,
) : Preferences() {

    /**
     * Starts frozen by default, so every mutator throws unless the instance is built with frozen
     * set to false.
     */
    private val frozenFlag =
        LockState(frozen)

    /**
     * Returns the value for [key], deep-copying [ByteArray] instances.
     */
    override fun <T> get(key: Key<T>): T? {
        val value =
            preferences[key] ?: return null
        @Suppress("UNCHECKED_CAST")
        return if (value is ByteArray) {
            // Each read returns a fresh copy, so writing into it never alters the stored bytes.
            value.copyOf() as T
        } else {
            value as T
        }
    }

    /**
     * Stores [value] for [key] with defensive copies for mutable container types ([Set], [ByteArray]).
     *
     * @param value `null` removes the entry.
     */
    fun <T> set(key: Key<T>, value: T) {
        setUnchecked(key, value)
    }

    /**
     * Type-unchecked setter used by [set] and [setAll].
     */
    @Suppress("UNCHECKED_CAST")
    fun setUnchecked(key: Key<*>, value: Any?) {
        // Every mutator checks the frozen flag first, so a frozen instance throws before any entry
        // changes.
        checkNotFrozen()
        // A null value means removal, so no key is ever stored with a null value.
        if (value == null) {
            remove(key)
        } else {
            when (value) {
                is Set<*> -> {
                    // Sets and byte arrays are copied, so later changes to the caller's object
                    // leave the stored value unchanged.
                    preferences[key] = value.copySet()
                }

                is ByteArray -> {
                    preferences[key] = value.copyOf()
                }

                else -> {
                    preferences[key] = value
                }
            }
        }
    }

    /**
     * Raises when mutators run after [freeze].
     */
    private fun checkNotFrozen() {
        if (frozenFlag.isFrozen()) {
            fail("Do mutate preferences once returned to DataStore.")
        }
    }

    /**
     * Removes [key] if present.
     *
     * @return Previous value, if any.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: Key<T>): T? {
        checkNotFrozen()

        // The cast is unchecked, so a value stored under a key of another type only fails where
        // the caller uses it.
        return preferences.remove(key) as T?
    }

    /**
     * Entry-wise equality; [ByteArray] values are compared by content.
     */
    override fun equals(other: Any?) = other is
            MutablePreferences &&
            (other.preferences ===
            preferences ||
            (other.preferences.size == preferences.size &&
                    (other.preferences.isEmpty() ||
                            other.preferences.all { (key, value) ->
                                preferences[key]?.let { otherValue ->
                                    if (value is ByteArray) otherValue is ByteArray && value.contentEquals(otherValue) else value == otherValue
                                } == true
                            })))

    /**
     * Returns an immutable copy of the entries, so callers never receive the live [preferences] map.
     *
     * [ByteArray] values are copied again on export.
     */
    override fun getEntries(): Map<Key<*>, Any> =
        preferences.asIterable().associate { (key, value) ->
            (if (value is ByteArray) key to
                    value.copyOf() else key to value)
        }.asMap()

    /**
     * Locks mutation; later mutators fail.
     */
    fun freeze() {
        frozenFlag.setFrozen(true)
    }

    /**
     * Order-independent sum of the values' hash codes, using content hashes for [ByteArray].
     */
    override fun hashCode() = preferences.asIterable().sumOf { (_, value) ->
        if (value is ByteArray) value.contentHashCode() else value.hashCode()
    }

    /**
     * Sets every key-value pair of [entries].
     */
    fun setAll(vararg entries: Entry<*>) {
        // Checked once before the loop, so a frozen instance fails before the first entry is
        // applied.
        checkNotFrozen()
        for ((key, value) in entries) {
            setUnchecked(key, value)
        }
    }

    /**
     * Byte arrays print element by element, so bytes 1 and 2 show as "[1, 2]" rather than an
     * identity string.
     */
    override fun toString(): String =
        preferences.entries.joinToString(",\n", "{\n", "\n}") { (k, v) ->
            val rendered = when (v) {
                is ByteArray ->
                    v.joinToString(", ", "[", "]")

                else ->
                    v.toString()
            }
            "  ${k.name} = $rendered"
        }
}
