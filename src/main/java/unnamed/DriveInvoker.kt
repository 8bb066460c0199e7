/*
 * Builds an ad-session protobuf from the init-state settings, the repository's offer and product,
 * the cached pricing and the given sku. It then wraps that message in a response message and
 * returns the transport's result for it.
 */
package unnamed

import com.google.protobuf.goto_

class DriveInvoker(
    val transport: Transport2,
    val initState: InitState,
    val revenueRepository: RevenueRepository,
    val protoCache: ProtoCache
) : UseCase {
    override suspend fun send(sku: goto_, skus: goto_): ProtoResponse {
        val builder = AdSessionMessageDsl.create(AdSessionMessage.newBuilder())
        builder.setSettings(initState.source)
        val adData = revenueRepository.fetch()
        builder.setOffer(adData)
        builder.setProduct(revenueRepository.getProduct())
        builder.addSku(sku)
        builder.setPricing(protoCache.getPricing())
        // An empty skus value adds nothing, so the message then carries only the single sku.
        if (!skus.isEmpty()) {
            builder.addSkus(skus)
        }
        val message = builder.build()
        val wrapperBuilder = ResponseMessageDsl.create(ProtoResponse.ResponseMessage.newBuilder())
        wrapperBuilder.setSessionMessage(message)
        val wrapper = wrapperBuilder.build()
        return transport.transmit(wrapper)
    }
}
