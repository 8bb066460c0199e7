/*
 * Reports foreground and background changes from a boolean flow as lifecycle events.
 * dispatchPending starts one collection in the given scope. Each change becomes a LifecycleEvent
 * with ad data, session id, type and payload, wrapped in a refresh response and sent through
 * eventSource. The result then goes to the dispatcher with a fresh transport request. The pending
 * flag blocks a second collection until the first one completes.
 */
package unnamed

import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LifecycleEventObserver(
    private val eventSource : AdDataRefreshService,
    private val scope : CoroutineScope,
    private val lifecycle : BooleanFlowSource,
    private val sessionRepo : RevenueRepository,
    private val dispatcher : AdRequester,
    private val transport : NoArgSupplier,
    private val sink : MessageProvider,
    private val logger : Logger6,
) {
    private val pending : MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun dispatchPending() {
        // getAndUpdate sets the flag and returns the old value, so a repeat call while collecting
        // returns without launching again.
        if (pending.getAndUpdate { true }) {
            return
        }

        // drop(1) skips the first value the flow yields, so only later changes are sent.
        lifecycle.observe().drop(1).onEach { value ->
            try {
                val type = if (value) {
                    LifecycleEventType.LIFECYCLE_EVENT_TYPE_FOREGROUND
                } else {
                    LifecycleEventType.LIFECYCLE_EVENT_TYPE_BACKGROUND
                }

                val builder = EventRequest.build(LifecycleEvent.newBuilder())
                builder.setAdDataResult(sessionRepo.getAdDataResult())
                builder.setSessionId(sessionRepo.getSessionId())
                builder.setEventType(type)
                builder.setPayload(sink.invoke())

                eventSource.sendEvent(
                    AdDataResponseBuilder
                        .wrap(AdDataRefreshResponse.newBuilder())
                        .apply { this.setLifecycleEvent(builder.build()) }
                        .build()
                ).also { eventReq ->
                    dispatcher.request(
                        eventRequest = eventReq,
                        universalRequest = transport.invoke(),
                        type = OperationType.LIFECYCLE_EVENT,
                    )
                }
            } catch (e: UnityAdsNetworkException) {
                // Network failures are logged and collection continues; other exceptions end the
                // launched job.
                logger.warn("Failed to send lifecycle event, likely due to network issues. Event will be dropped.")
            }
        }.launchIn(scope).invokeOnCompletion {
            // Runs after completion, cancellation or failure, so a later dispatchPending call can
            // start collecting again.
            pending.value = false
        }
    }
}
