/*
 * Event carrying items that were added or removed, which sends itself to the matching
 * ChangeListener2 callback.
 */
package unnamed;

public class CollectionChange extends AbstractEvent {
    public static final int ADDED = 1;
    public static final int REMOVED = 2;
    private static final long serialVersionUID = -7447022340837897369L;
    public int changeType;
    /**
     * Transient, so the items are dropped when the event is serialized.
     */
    public transient AbstractMessageHandler2[] items;
    public boolean ordered;

    public CollectionChange(Connection2 connection, int changeType, boolean ordered, AbstractMessageHandler2[] items) {
        super(connection);
        this.changeType = changeType;
        this.ordered = ordered;
        this.items = items;
    }

    @Override
    public void dispatch(Object listener) {
        // Only ADDED (1) goes to onAdded; every other changeType, not just REMOVED, goes to
        // onRemoved. A listener that is not a ChangeListener2 makes the cast throw
        // ClassCastException.
        if (this.changeType == 1) {
            ((ChangeListener2) listener).onAdded(this);
        } else {
            ((ChangeListener2) listener).onRemoved(this);
        }
    }
}
