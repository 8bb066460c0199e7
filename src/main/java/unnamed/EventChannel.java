/*
 * Change-event channel: dispatch pushes events into a shared flow without suspending, and
 * observers read that flow through an observable wrapper created once in the constructor.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventChannel implements EventObserver {
    public final ObservableRef<ChangeEvent> events;
    public final MutableEventFlow<ChangeEvent> mutableEvents;

    public EventChannel() {
        // With DROP_OLDEST, overflow discards the oldest buffered events, so a slow observer loses
        // old events rather than dispatch being held up.
        MutableEventFlow<ChangeEvent> flow = SharedFlows.create(10, 10, BufferOverflow.DROP_OLDEST);
        this.mutableEvents = flow;
        this.events = ObservableFlows.asObservable(flow);
    }

    @Override
    public void dispatch(ChangeEvent changeEvent) {
        this.mutableEvents.tryEmit(changeEvent);
    }

    @Override
    public ObservableRef<ChangeEvent> observeEvents() {
        return this.events;
    }
}
