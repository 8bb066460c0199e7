package unnamed

abstract class CreationExtras {

    /**
     * Key for the elements of [CreationExtras].
     *
     * @param T Type of the element associated with this key.
     */
    interface Key<T>

    /**
     * It's an empty [CreationExtras] that doesn't contain any values
     */
    object Empty : CreationExtras() {

        /**
         * Always null, whatever the extras map holds.
         */
        override operator fun <T> get(
            key: Key<T>
        ): T? = null
    }

    val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the element associated with the given [key], or `null`
     * if no such element is in the [CreationExtras].
     *
     * @return the element for the given key.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    override fun equals(other: Any?): Boolean {
        // Equality compares only the extras map. Two different subclasses holding equal maps are
        // therefore equal.
        return other is CreationExtras && extras == other.extras
    }

    override fun hashCode(): Int {
        // Derived from the same map as equals, so equal instances hash alike.
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    companion object
}
