/*
 * PipelineTask delivers one event to every listener, then passes it on unless a listener called
 * cancel. An ordinary event is reposted as an UnconsumedEvent, an UnconsumedEvent as a
 * WrappedValue, and a WrappedValue is not reposted, so the chain stops after two steps.
 */
package unnamed;

import java.util.Collection;

public class PipelineTask implements Action2 {

    public enum State {Initial, Scheduled, Running, Finished}

    public final PropertyBag2 dispatcher;
    public final Collection<Subscriber> listeners;
    public final Object event;
    /**
     * The field is volatile so other threads see state changes, but it is written only inside
     * execute and the constructor.
     */
    public volatile State state = State.Initial;
    public volatile boolean cancelled = false;
    public Subscription subscription = null;

    public PipelineTask(PropertyBag2 dispatcher, Collection<Subscriber> listeners, Object event, State state) {
        this.dispatcher = dispatcher;
        this.listeners = listeners;
        this.event = event;
        this.state = state;
    }

    public void cancel() {
        cancelled = true;
    }

    public static class Factory {
        public PipelineTask create(PropertyBag2 dispatcher,
                                   Collection<Subscriber> listeners, Object event) {
            return new PipelineTask(dispatcher, listeners, event, State.Initial);
        }
    }

    public boolean isWrappedValueEvent() {
        // Compares exact classes, so a subclass of WrappedValue counts as an ordinary event.
        return WrappedValue.class.equals(event.getClass());
    }

    public boolean isUnconsumedEvent() {
        return UnconsumedEvent.class.equals(event.getClass());
    }

    @Override
    public void execute() {
        state = State.Running;
        for (Subscriber listener : listeners) {
            // Each listener receives this task, so it can call cancel to stop the repost.
            listener.handle(this, event);
        }
        state = State.Finished;
        // Cancelled is read only after all listeners have run; a cancel made afterwards has no
        // effect.
        if (!cancelled) {
            if (!isUnconsumedEvent() && !isWrappedValueEvent()) {
                dispatcher.getOwner().post(new UnconsumedEvent(event));
            } else if (!isWrappedValueEvent()) {
                dispatcher.getOwner().post(new WrappedValue(event));
            }
        }
    }

}
