/*
 * Thin wrapper that reads and writes three boolean fields on a DeviceIds builder and builds the
 * message.
 */
package unnamed

class ProtoBuilderWrapper2(
    private val builder: DeviceIds.Builder
) {

    fun isEnabled() = builder.idfv

    fun setEnabled(value: Boolean) {
        builder.setAppsetId(value)
    }

    fun build(): DeviceIds = builder.build()

    fun setFlag(value: Boolean) {
        builder.setIdfa(value)
    }

    fun isFlag(): Boolean = builder.appsetId

    fun setOption(value: Boolean) {
        builder.setIdfv(value)
    }

    fun isOption(): Boolean = builder.idfa

    /**
     * Wraps the given builder directly, so every change goes to that same builder.
     */
    companion object Factory {
        fun create(builder: DeviceIds.Builder): ProtoBuilderWrapper2 {
            return ProtoBuilderWrapper2(builder)
        }
    }
}
