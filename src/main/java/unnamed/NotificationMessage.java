/*
 * Event carrying an alert or notice message from an AbstractNotifier, delivered to ChangeListener
 * instances through accept.
 */
package unnamed;

public class NotificationMessage extends AbstractEvent {

    /**
     * Values stored in type. They tell an alert apart from a notice.
     */
    public static final int ALERT = 1;
    public static final int NOTICE = 2;
    public int type;
    public String message;
    private static final long serialVersionUID = 1938704919992515330L;

    public NotificationMessage(AbstractNotifier source, int type, String message) {
        super(source);
        this.type = type;
        this.message = message;
    }

    @Override
    public void accept(Object listener) {
        ((ChangeListener) listener).onChanged(this);
    }

}
