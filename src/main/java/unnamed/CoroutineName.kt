package unnamed

/**
 * As a data class, two instances with the same name are equal.
 */
internal data class CoroutineName(
    val name: String,
) : ContextElementBase(Key) {
    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String =
        "CoroutineName($name)"

    internal companion object Key : Key2<CoroutineName>
}
