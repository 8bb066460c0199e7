/*
 * Sends a request built from a response and config, but only if the filter accepts them, then
 * passes the result to the handler.
 */
package unnamed

import com.unity3d.ads.core.data.model.exception.GatewayException

class RequestEventSender(
    val eventRepository: AdRequester,
    val responseHandler: ResponseHandler,
    val requestFilter: PairFilter,
    val eventType: OperationType = OperationType.UNIVERSAL_EVENT,
) {
    suspend fun send(response: ProtoResponse, config: ConfigSnapshot) {

        // A rejected pair sends nothing.
        if (!requestFilter.test(response, config)) return
        val result = runCatching {
            eventRepository.request(response = response, config = config, operationType = eventType)
        }

        // gateway failures end the send without handling
        val exception = result.exceptionOrNull()
        if (exception is GatewayException) return

        // Any other failure is rethrown here, so the handler only sees successful results.
        val requestResponse = result.getOrThrow()
        responseHandler.handle(requestResponse)
    }
}
