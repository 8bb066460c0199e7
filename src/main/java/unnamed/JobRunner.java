/*
 * Runs one payload through a set of listeners and then posts a follow-up event on the event bus
 * context. run() marks the job Running, calls each listener with itself and the payload, and marks
 * it Finished. Unless cancelled, it then wraps a plain payload in a CompletionEvent or
 * acknowledges a CompletionEvent with a CompletionAckEvent. A CompletionAckEvent payload gets no
 * follow-up, which ends the chain.
 */
package unnamed;

import java.util.Collection;

public class JobRunner implements Task {
    public enum State {Initial, Scheduled, Running, Finished}

    public final Object payload;
    /**
     * Volatile, so other threads see Running and Finished as run() sets them.
     */
    public volatile State state = State.Initial;
    public final Collection<ChangeTracker> listeners;
    public final PropertyBag2 eventBus;

    public volatile boolean cancelled = false;
    public JobHandle pendingJob = null;

    public JobRunner(PropertyBag2 eventBus, Collection<ChangeTracker> listeners, Object payload, State state) {
        this.eventBus = eventBus;
        this.listeners = listeners;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Only suppresses the follow-up event; the listeners still run, because the flag is read only
     * after they have run.
     */
    public void cancel(){
        this.cancelled = true;
    }

    public boolean isCompletionAckPayload() {
        // Matches the exact class, so a subclass of either event type counts as a plain payload;
        // payload must be non-null or getClass throws.
        return CompletionAckEvent.class.equals(payload.getClass());
    }

    public boolean isCompletionPayload() {
        return CompletionEvent.class.equals(payload.getClass());
    }

    @Override
    public void run() {
        this.state = State.Running;
        for( ChangeTracker listener : listeners ){
           listener.dispatch(this,payload);
        }
        this.state = State.Finished;
        
        // A plain payload is wrapped once; a wrapped one is acknowledged once.
        if( !cancelled){
            // Example: a String payload dispatches CompletionEvent(payload), while a
            // CompletionEvent payload falls through and dispatches CompletionAckEvent(payload).
            if( !isCompletionPayload() && !isCompletionAckPayload()){
                eventBus.getContext().dispatch(new CompletionEvent(payload));
                return;
            }
            if( !isCompletionAckPayload()){
                eventBus.getContext().dispatch(new CompletionAckEvent(payload));
            }
        }
    }

    public static class Factory {
        public JobRunner create(PropertyBag2 eventBus, Collection<ChangeTracker> listeners, Object payload){
            // Runners built here always start in Initial.
            return new JobRunner(eventBus,listeners,payload,State.Initial);
        }
    }

}
