package unnamed

import java.io.Serializable

internal class EnumConstantsHolder<E : Enum<E>>(enums: Array<E>) : Serializable {
    // Only the enum class is serialized; the constants are looked up again on deserialization
    private val enumClass: Class<E> = enums.javaClass.componentType as Class<E>

    /**
     * On deserialization this holder is replaced by an immutable list of every constant of the
     * enum class.
     */
    private fun readResolve(): Any = Lists2.asImmutableList(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
