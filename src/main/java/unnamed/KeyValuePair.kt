/*
 * Pairs a string key with a string value, compared by both fields; toString gives "key: value",
 * for example "a: b".
 */
package unnamed

/**
 * An immutable [key]-[value] pair.
 */
public class KeyValuePair(public val key: String, private val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (KeyValuePair::class.java != other?.javaClass) return false
        other as KeyValuePair
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Matches equals by mixing both fields: the key's hash times 31 plus the value's hash.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "$key: $value"

    public companion object {
        internal val instances = linkedMapOf<String, MutableMap<String, KeyValuePair>>()
    }
}
