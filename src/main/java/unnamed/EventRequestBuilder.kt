/*
 * Wraps an SdkInfo.Builder and forwards each setter to one builder field, in most cases a field
 * whose name differs from the setter's; build returns the finished SdkInfo.
 */
package unnamed

/** Wrapper around [SdkInfo.Builder]. */
class EventRequestBuilder private constructor(private val builder: SdkInfo.Builder) {

    /**
     * Stored in the builder's isFidAvailable field.
     */
    fun setSuccess(value: Boolean) { builder.setIsFidAvailable(value) }
    /**
     * The request id is written to the builder's offerwall version field.
     */
    fun setRequestId(value: String) { builder.setOfferwallVersion(value) }
    fun setEventInfo(value: MediationProvider) { builder.setMediationProvider(value) }
    fun setMediationName(value: String) { builder.setSdkVersionName(value) }
    fun setAdapterVersion(value: String) { builder.setCustomMediationName(value) }
    fun setSessionId(value: String) { builder.setMediationVersion(value) }
    fun setClientVersion(value: String) { builder.setOmidVersion(value) }
    fun setTestMode(value: Boolean) { builder.setTest(value) }
    fun setPlatform(value: String) { builder.setOmidPartnerVersion(value) }
    fun setProjectId(value: String) { builder.setGameId(value) }
    fun setRetryCount(value: Int) { builder.setSdkVersion(value) }
    fun setAdFormat(value: String) { builder.setSdkDevelopmentPlatform(value) }
    fun setAdapterName(value: String) { builder.setAdQualitySdkVersion(value) }
    fun setPlatformType(platform: Platform) { builder.setPlatform(platform) }
    fun setGameId(value: String) { builder.setMediationAdapterVersion(value) }

    /**
     * Reads back the mediation provider, the value that setEventInfo writes.
     */
    fun getEventInfo(): MediationProvider = builder.getMediationProvider()

    /**
     * The builder's result is cast to SdkInfo, so any other type would throw ClassCastException.
     */
    fun build(): SdkInfo = builder.build() as SdkInfo

    companion object {
        fun wrap(builder: SdkInfo.Builder): EventRequestBuilder {
            return EventRequestBuilder(builder)
        }
    }
}
