/*
 * Event bus that posts events into a buffered mutable flow and exposes it to collectors as a
 * shared flow.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBus {
    /**
     * With DROP_OLDEST, a full buffer discards its oldest event, so tryEmit in post does not block
     * and a slow collector can miss events.
     */
    public final MutableEventFlow<BusEvent> eventChannel = MutableFlowFactory.create(10, 10, BufferOverflow.DROP_OLDEST);
    public final TypedFlow<BusEvent> eventFlow;

    public final void post(BusEvent event) {
        event.getClass();
        eventChannel.tryEmit(event);
    }

    public final TypedFlow<BusEvent> getEventFlow() {
        return eventFlow;
    }

    public EventBus() {
        super();
        eventFlow = FlowKt2.toSharedFlow(eventChannel);
    }
}
