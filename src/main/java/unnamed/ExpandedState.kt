/*
 * Tracks expanded or collapsed flags per string key in a mutable map, and takes the keys for bulk
 * operations from callback.stringFlow. A key missing from the map reads as collapsed. Equality and
 * hashing cover both the callback and the map, so changing state also changes the hash of an
 * instance already stored in a hashed collection.
 */
package unnamed

/**
 * Expanded / collapsed flags keyed by string.
 */
class ExpandedState(
        private val callback: StringProvider2,
        val state: MutableMap<String, Boolean> = LinkedHashMap()
) {
    fun isExpanded(key: String): Boolean {
        return state[key] == true
    }

    fun expandAll() {
        for (key in callback.stringFlow) {
            state[key] = true
        }
    }

    fun collapseAll() {
        for (key in callback.stringFlow) {
            state[key] = false
        }
    }

    /**
     * Only keys listed in stringFlow are checked, so a key set through setExpanded but not listed
     * there never counts.
     */
    fun isAnyExpanded(): Boolean {
        for (key in callback.stringFlow) {
            if (isExpanded(key)) {
                return true
            }
        }
        return false
    }

    fun setExpanded(key: String, newValue: Boolean) {
        state.put(key, newValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpandedState

        if (callback != other.callback) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpandedState(callback=$callback, state=$state)"
    }
}
