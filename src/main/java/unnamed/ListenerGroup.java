/*
 * Groups an owner, an event sink and a collection of listeners. dispatch hands one event to each
 * listener in the collection's iteration order, on the caller's thread.
 */
package unnamed;

import java.util.Collection;

public class ListenerGroup {
    public final PropertyBag2 owner;
    public final EventSink sink;
    /**
     * The collection is kept as passed in, so later changes by the caller show up in dispatch.
     */
    public final Collection<GroupListener> listeners;

    public ListenerGroup(PropertyBag2 owner, EventSink sink, Collection<GroupListener> listeners) {
        this.owner = owner;
        this.sink = sink;
        this.listeners = listeners;
    }

    public EventSink getSink() {
        return this.sink;
    }

    public PropertyBag2 getOwner() {
        return this.owner;
    }

    public final void dispatch(GroupEvent event) {
        for(GroupListener listener: listeners) {
            listener.handle(event);
        }
    }
}
