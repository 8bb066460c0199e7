/*
 * Wraps an AdRevenueEventProto.Builder behind a private constructor that is reached only through
 * create. Each setter forwards one field to the wrapped builder, and build returns the proto made
 * from whatever fields were set.
 */
package unnamed

internal class RevenueEventBuilder private constructor(
    private val eventBuilder: AdRevenueEventProto.Builder,
) {
    companion object {
        fun create(builder: AdRevenueEventProto.Builder): RevenueEventBuilder {
            return RevenueEventBuilder(builder)
        }
    }

    fun setType(value: Int) {
        eventBuilder.setType(value)
    }

    fun setEnabled(value: Boolean) {
        eventBuilder.setEnabled(value)
    }

    fun setCount(value: Int) {
        eventBuilder.setCount(value)
    }

    fun setFlag(value: Boolean) {
        eventBuilder.setFlag(value)
    }

    fun build(): AdRevenueEventProto {
        return eventBuilder.build()
    }

}
