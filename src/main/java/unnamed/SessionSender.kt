/*
 * Sends each session event through the transport at low priority under the
 * FIREBASE_APPQUALITY_SESSION name, encoding it as UTF-8 JSON bytes with the session codec.
 */
package unnamed

class SessionSender @InjectConstructor constructor(val transport: Provider8<TraceState>) : SessionEventSink {
    override fun onResult(event: ks9) {
        transport.get()
            .send("FIREBASE_APPQUALITY_SESSION", ks9::class.java, wi3.new__3("json")) {
                toJsonBytes(it)
            }.schedule(PriorityRequest.low(event))
    }

    fun toJsonBytes(event: ks9): ByteArray {
        val s = SessionEventCodec.encoder.encode(event)
        event.sessionData.name
        return s.toByteArray(Charsets.UTF_8)
    }

    companion object
}
