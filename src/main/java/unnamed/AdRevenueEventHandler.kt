/*
 * Builds one ad-revenue record and emits it on eventSource's events stream, suspending until emit
 * returns. Static and dynamic device info, the impression data, an origin mapped from context and
 * the converted ad value are added in that order before build.
 */
package unnamed

class AdRevenueEventHandler(
    private val eventSource: ItemSource2,
    private val repository: RevenueRepository,
    private val converter: RevenueConverter,
) {

    suspend fun handle(
        adValue: AdRevenueData2,
        adImpressionData: AdRevenueData,
        context: AdRevenueContext,
    ) {
        val builder = MessageBuilder2.build(AdRevenueRecord.newBuilder())
        val deviceInfo = repository.getStaticDeviceInfo()
        builder.addNode(deviceInfo)
        builder.addItem(repository.getDynamicDeviceInfo())
        builder.addEntry(adImpressionData)
        builder.addSetting(AdRevenueOriginMapper.toOrigin(context))
        builder.addRecord(converter.convert(adValue))
        eventSource.events.emit(
            builder.build()
        )
    }
}
