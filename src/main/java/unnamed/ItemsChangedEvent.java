package unnamed;

public class ItemsChangedEvent extends AbstractEvent {

    private static final long serialVersionUID = -7447022340837897369L;

    /** Indicator of new messages in the associated folder. */
    public static final int ADDED   = 1;

    /** Indicator of removed messages in the associated folder. */
    public static final int REMOVED = 2;

    /** Type of change: one of {@code ADDED} or {@code REMOVED}. */
    public  int             changeType;

    /**
     * Holds the constructor's synch flag as given; it is not derived from changeType.
     */
    public boolean          isAdded;

    /** Messages added or removed. */
    public transient AbstractMessage [] items;

    /**
     * Constructor.
     * @param folder source folder.
     * @param type change type.
     * @param synch value stored in {@code isAdded}.
     * @param msgs items changed.
     */
    public ItemsChangedEvent( MailFolder folder, int type, boolean synch, AbstractMessage [] msgs) {
        super( folder );
        changeType    = type;
        isAdded       = synch;
        items         = msgs;
    }

    @Override
    public void accept(Object  v) {
        // Any change type other than ADDED is dispatched as a removal, not only REMOVED. The
        // visitor must be an ItemsChangedVisitor or the cast throws ClassCastException.
        if (changeType == ADDED) {
          ((ItemsChangedVisitor)v).onItemsAdded(this);
        } else {
          ((ItemsChangedVisitor)v).onItemsRemoved(this);
        }
    }

}
