/*
 * Forwards reads and writes of the int counters on an AdLoadMetrics builder, so callers can update
 * metrics through one object and then build the message. Each call acts directly on the wrapped
 * builder, so changes are shared with any other holder of that builder, and build produces the
 * message from its current state.
 */
package unnamed

/**
 * Wraps an AdLoadMetrics protobuf builder and exposes its int fields.
 */
class IntFieldsWrapper(private val builder: AdLoadMetrics.Builder) {

    /**
     * Getters report the builder's current values, including ones set since the last build.
     */
    fun getAllErrorsCount(): Int = builder.allErrorsCount
    fun getBannerImpressions(): Int = builder.bannerImpressions
    fun getBannerLoadRequests(): Int = builder.bannerLoadRequests
    fun getBannerRequestsAdm(): Int = builder.bannerRequestsAdm
    fun getCacheTimeoutErrorsCount(): Int = builder.cacheTimeoutErrorsCount
    fun getFocusChangeCount(): Int = builder.focusChangeCount
    fun getGlobalAdsFocusChangeCount(): Int = builder.globalAdsFocusChangeCount
    fun getGlobalAdsFocusTime(): Int = builder.globalAdsFocusTime
    fun getLoadRequests(): Int = builder.loadRequests
    fun getLoadRequestsAdm(): Int = builder.loadRequestsAdm
    fun getSuccessCount(): Int = builder.successCount

    fun setAllErrorsCount(value: Int) { builder.allErrorsCount = value }
    fun setBannerImpressions(value: Int) { builder.bannerImpressions = value }
    fun setBannerLoadRequests(value: Int) { builder.bannerLoadRequests = value }
    fun setBannerRequestsAdm(value: Int) { builder.bannerRequestsAdm = value }
    fun setCacheTimeoutErrorsCount(value: Int) { builder.cacheTimeoutErrorsCount = value }
    fun setFocusChangeCount(value: Int) { builder.focusChangeCount = value }
    fun setGlobalAdsFocusChangeCount(value: Int) { builder.globalAdsFocusChangeCount = value }
    fun setGlobalAdsFocusTime(value: Int) { builder.globalAdsFocusTime = value }
    /**
     * The two latency fields have setters but no getters here, and they go through explicit
     * builder methods rather than property syntax.
     */
    fun setInitializationLatency(value: Int) { builder.setInitializationLatency(value) }
    fun setLastLoadLatency(value: Int) { builder.setLastLoadLatency(value) }
    fun setLoadRequests(value: Int) { builder.loadRequests = value }
    fun setLoadRequestsAdm(value: Int) { builder.loadRequestsAdm = value }
    fun setSuccessCount(value: Int) { builder.successCount = value }

    fun build(): AdLoadMetrics = builder.build()

    companion object {
        // Equivalent to calling the constructor; the builder is neither copied nor checked.
        fun wrap(builder: AdLoadMetrics.Builder): IntFieldsWrapper {
            return IntFieldsWrapper(builder)
        }
    }
}
