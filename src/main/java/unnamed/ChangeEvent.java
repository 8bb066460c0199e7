/*
 * Event that carries a bitmask of what changed, where FLAGS_CHANGED (1) and ENVELOPE_CHANGED (2)
 * can be combined, plus the observing message; dispatch hands it to a ChangeListener2.
 */
package unnamed;

public class ChangeEvent extends AbstractEvent {

    public static final int FLAGS_CHANGED = (1);
    public static final int ENVELOPE_CHANGED = (2);
    public int changeFlags;
    /**
     * Being transient, the observer is left out of default Java serialization and is null after
     * deserialization.
     */
    public transient AbstractMessage observer;

    private static final long serialVersionUID = -4974972972105535108L;

    public ChangeEvent(Object reporter, int reqChangeFlags, AbstractMessage obs) {
        super(reporter);

        observer = obs;
        changeFlags = reqChangeFlags;
    }

    /**
     * The listener is cast unchecked, so a listener of any other type throws ClassCastException.
     */
    @Override
    public void dispatch(Object listener) {
        ((ChangeListener2) listener).onEvent(this);
    }
}
