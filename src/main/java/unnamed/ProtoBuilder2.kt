/*
 * Forwards each setter straight to a wrapped AdSessionMessage.Builder; callers set fields in any
 * order, then call build.
 */
package unnamed

import com.google.protobuf.goto_

class ProtoBuilder2(private val builder: AdSessionMessage.Builder) {
	companion object {
		fun create(builder: AdSessionMessage.Builder) = ProtoBuilder2(builder)
	}

	/**
	 * Sets the impression opportunity id on the builder.
	 */
	fun addSku(opportunityId: goto_) {
		builder.setImpressionOpportunityId(opportunityId)
	}

	fun addSkus(payload: goto_) {
		builder.setPayload(payload)
	}

	fun build(): AdSessionMessage = builder.build()

	fun setSettings(ds: AdLoadMetrics) {
		builder.setSessionCounters(ds)
	}

	fun setPricing(e: CampaignState) {
		builder.setCampaignState(e)
	}

	fun setOffer(info: AdDataResult) {
		builder.setStaticDeviceInfo(info)
	}

	fun setProduct(h: DeviceInfo) {
		builder.setDynamicDeviceInfo(h)
	}
}
