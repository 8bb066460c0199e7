/*
 * Keeps one string in a volatile companion field, so every instance reads and writes the same
 * value.
 */
package unnamed

internal class StringStore : StringMatchSource() {
    companion object {
        @Volatile
        private var value: String? = null
    }

    override fun storeValue(value: String?) {
        Companion.value = value
    }

    override fun loadValue(): String? {
        return value
    }
}
