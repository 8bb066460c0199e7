/*
 * Wraps an AdDataRequest.Builder and hands each call straight to it. The setters fill settings,
 * signature, header, footer and sequence, addField appends a field, and build turns the wrapped
 * builder's current contents into the request.
 */
package unnamed

import com.google.protobuf.goto_

// region AdDataRequestBuilder
class AdDataRequestBuilder(private val builder: AdDataRequest.Builder) {
    companion object Factory {
        fun create(builder: AdDataRequest.Builder): AdDataRequestBuilder {
            return AdDataRequestBuilder(builder)
        }
    }

    fun setSettings(settings: DeviceInfo) {
        builder.setSettings(settings)
    }

    fun addField(value: goto_) {
        builder.addField(value)
    }

    /**
     * Only the parts set or added before this call appear in the returned request.
     */
    fun build(): AdDataRequest {
        return builder.build()
    }

    fun setSignature(signature: AdLoadMetrics) {
        builder.setSignature(signature)
    }

    fun setHeader(value: goto_) {
        builder.setHeader(value)
    }

    fun setFooter(result: AdDataResult) {
        builder.setFooter(result)
    }

    fun setSequence(sequence: SequenceInfo) {
        builder.setSequence(sequence)
    }
}
// endregion
