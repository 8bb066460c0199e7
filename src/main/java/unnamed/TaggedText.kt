/*
 * A Label whose text is value.toString(); when enabled, toString quotes it. Equality and hash use
 * only enabled and label, so inlineClass never affects them. A given inlineClass must be inline,
 * or init throws IllegalArgumentException.
 */
package unnamed

class TaggedText(
    value: Any,
    val enabled: Boolean,
    val inlineClass: ParameterizedElement? = null,
) : Label() {
    override val label: String = value.toString()
    init {
        inlineClass?.let {
            require(it.isInline)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || javaClass != other.javaClass) {
            return false
        }
        val another = other as TaggedText
        if (enabled != another.enabled) {
            return false
        }

        return label == another.label
    }

    override fun hashCode(): Int {
        return enabled.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        if (enabled) {
            val builder = StringBuilder()
            builder.appendQuoted(label)
            return builder.toString()
        }
        return label
    }
}
