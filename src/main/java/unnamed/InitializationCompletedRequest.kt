/*
 * Builds a request message from the repository's filter and current event, wraps it in a response
 * payload and sends that through the transport, returning whatever it answers.
 */
package unnamed

class InitializationCompletedRequest(
  private val initializer: Transport2,
  private val repository: RevenueRepository,
) : Loader<ProtoResponse> {
  override suspend fun load(): ProtoResponse {
    val requestBuilder = ProtoBuilderDsl.create(RequestMessage.newBuilder())
    requestBuilder.addFilter(repository.fetch())
    requestBuilder.addEvent(repository.currentEvent())
    val requestMessage = requestBuilder.build()
    val payloadBuilder = PayloadDsl.create(ProtoResponse.Payload.newBuilder())
    payloadBuilder.wrap = requestMessage
    return initializer.send(payloadBuilder.build())
  }
}
