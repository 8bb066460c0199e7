/*
 * Sealed base for labels whose toString is getLabel, serialized by LabelSerializer.
 */
package unnamed

sealed class Label : Element() {

    abstract fun getLabel(): String

    override fun toString(): String = getLabel()

    companion object {
        fun serializer(): ValueSerializer<Label> = LabelSerializer
    }

}
