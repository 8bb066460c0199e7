/*
 * Wraps a ProtoMessage.BuilderBase and forwards each setter and adder to it unchanged, so values
 * accumulate on the wrapped builder until build produces the ProtoMessage. access is a factory
 * that just calls the constructor.
 */
package unnamed

import java.util.Objects

class StateBuilder(private val builder: ProtoMessage.BuilderBase) {

    fun getSubBuilder(): MapWrapper {
        // requireNonNull throws NullPointerException if the builder has no sub-builder, instead of
        // wrapping null.
        return MapWrapper(Objects.requireNonNull(builder.getSubBuilder()))
    }

    fun getText(): String {
        return builder.getText()
    }

    fun setNative(value: AdDataResult) {
        builder.setNative(value)
    }

    fun setConst(value: com.google.protobuf.goto_) {
        builder.setConst(value)
    }

    fun setSuper(value: Ref) {
        builder.setSuper(value)
    }

    fun setFinal(value: String) {
        builder.setFinal(value)
    }

    fun setThrows(value: String) {
        builder.setThrows(value)
    }

    fun setWhile(value: Boolean) {
        builder.setWhile(value)
    }

    fun setReturn(value: Int) {
        builder.setReturn(value)
    }

    fun addPublic(value: com.google.protobuf.goto_) {
        builder.addPublic(value)
    }

    fun addBlock(value: ImageSize) {
        builder.addBlock(value)
    }

    fun addItem(value: Value) {
        // Forwards to the builder's addValue.
        builder.addValue(value)
    }

    fun addAction(value: Action) {
        builder.addAction(value)
    }

    fun putAllMap(mapWrapper: MapWrapper, map: MutableMap<*, *>) {
        // Only the map reaches the builder.
        builder.putAllMap(map)
    }

    fun setName(value: String) {
        builder.setName(value)
    }

    fun addHeader(value: DeviceInfo) {
        builder.addHeader(value)
    }

    fun addImport(value: AdLoadMetrics) {
        builder.addImport(value)
    }

    fun addEvent(value: Event) {
        builder.addEvent(value)
    }

    fun build(): ProtoMessage {
        // The result reflects every call made on this wrapper and on the shared builder before it.
        return builder.build()
    }

    companion object {
        fun access(builder: ProtoMessage.BuilderBase): StateBuilder {
            return StateBuilder(builder)
        }
    }
}
