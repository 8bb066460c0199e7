/*
 * Assembles a FetchResult3 from several sources: the device manufacturer, model, OS version and
 * session token, the init state's response and request id, fixed SDK version values, the Android
 * platform, and an optional mediation name and version.
 */
package unnamed

class LimitedSessionTokenProvider(
        private val sessionSource: RevenueRepository,
        private val deviceInfoProvider: InitState,
        private val mediationInfo: PluginInfo
) : Fetcher2 {
    override suspend fun fetch(): FetchResult3 {
        val builder = MessageBuilder3.wrap(FetchResult3.newBuilder())
        builder.setMetadata(deviceInfoProvider.getResponse())
        builder.setTitle(sessionSource.getManufacturer())
        builder.setLabel(sessionSource.getDeviceModel())
        builder.setDisplayName(sessionSource.getOsVersion())
        builder.setSubtitle(sessionSource.fetchSessionToken())
        // SDK version code and version name
        builder.setCount(42200)
        builder.addWarning("4.22.0")
        // Source stays unset when there is no request id.
        deviceInfoProvider.getRequestId()?.let { builder.setSource(it) }
        builder.setSettings(Platform.PLATFORM_ANDROID)
        builder.addEntry(mediationInfo.factory().invoke())
        mediationInfo.name?.let { name ->
            if (builder.getData() == MediationProvider.MEDIATION_PROVIDER_CUSTOM) {
                builder.setKey(name)
            }
        }
        mediationInfo.version?.let { builder.setPath(it) }
        return builder.build()
    }
}
