/*
 * Wraps a PositionMessage.Builder created through wrap, forwarding x, y, z and client timestamp
 * setters to it; build returns the builder's message.
 */
package unnamed

class ProtoBuilderWrapper4 private constructor(private val builder: PositionMessage.Builder) {

    fun setX(f: Float) {
        builder.x = f
    }

    fun setY(f: Float) {
        builder.y = f
    }

    fun setZ(f: Float) {
        builder.z = f
    }

    fun build() = builder.build()

    /**
     * Only assigns the given value to the builder's clientTimestamp field.
     */
    fun mergeFrom(timestamp: com.google.protobuf.synchronized_) {
        builder.clientTimestamp = timestamp
    }

    companion object {

        fun wrap(builder: PositionMessage.Builder) = ProtoBuilderWrapper4(builder = builder)
    }
}
