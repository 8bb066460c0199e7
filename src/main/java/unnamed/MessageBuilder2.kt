/*
 * Wraps a Message4.Builder. Each add* method calls a single setter on the builder, and build()
 * produces the message from whatever has been set so far.
 */
package unnamed

class MessageBuilder2 private constructor(
    private val builder: Message4.Builder
) {
    companion object {
        fun create(builder: Message4.Builder): MessageBuilder2 = MessageBuilder2(builder)
    }

    fun addNode(result: AdDataResult) {
        builder.setStaticDeviceInfo(result)
    }

    fun addItem(info: DeviceInfo) {
        builder.setDynamicDeviceInfo(info)
    }

    fun addEntry(data: AdRevenueData) {
        builder.setMediationProvider(data)
    }

    fun addRecord(info: AdRevenueInfo) {
        builder.setAdRevenueData(info)
    }

    fun addSetting(origin: AdRevenueOrigin) {
        builder.setAdRevenueOrigin(origin)
    }

    fun build(): Message4 = builder.build()
}
