package unnamed

/**
 * Fetches the current state, wraps it in an initialization payload and sends it through the transport.
 */
class AndroidGetInitializationRequest(private val provider: StatusSource, private val handler: Transport2) :
    SuspendProvider {
    override suspend fun invoke(): ProtoResponse {
        // The state is fetched first so the payload carries the snapshot taken at call time.
        val state: StateSnapshot = provider.fetchState()
        val dsl = PayloadDsl.create(ProtoResponse.Payload.newBuilder())
        dsl.setState(state)
        return handler.send(dsl.build())
    }
}
