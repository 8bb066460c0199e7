/*
 * Carries change flags and a handler to a StateChangeListener; dispatch casts the listener.
 * FLAGS_CHANGED and ENVELOPE_CHANGED occupy separate bits.
 */
package unnamed;

public class StateChangeEvent extends AbstractEvent {
    public static final int ENVELOPE_CHANGED = 2;
    public static final int FLAGS_CHANGED = 1;
    private static final long serialVersionUID = -4974972972105535108L;
    /**
     * Transient, so Java serialization skips it and a deserialized event has it null.
     */
    public transient AbstractMessageHandler2 delegate;
    public int changeFlags;

    public StateChangeEvent(Object source, int changeFlags, AbstractMessageHandler2 message) {
        super(source);
        this.delegate = message;
        this.changeFlags = changeFlags;
    }

    @Override
    public void dispatch(Object listener) {
        ((StateChangeListener) listener).onStateChanged(this);
    }
}
