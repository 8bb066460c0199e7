package unnamed

sealed class ResultBase {
    object Idle : ResultBase()

    object Loading : ResultBase()

    /**
     * Hash derives from the subclass name, consistent with toString.
     */
    override fun hashCode(): Int = toString().hashCode()

    /** In tên class con, vd. "Idle", "Loading" */
    override fun toString(): String = this::class.simpleName!!
}
