/*
 * Companion serializer() hands out SerializerHolder as the ArrayCodec for SerializableBase.
 */
package unnamed

abstract class SerializableBase {

    companion object {
        fun serializer(): ArrayCodec<SerializableBase> {
            return SerializerHolder
        }
    }
}
