/*
 * Carries a file-node change of one of three kinds, and dispatch routes it to the matching
 * FileChangeListener callback. The one-node constructor stores the same node as both old and new.
 */
package unnamed;

public class FileChangeEvent extends EventObject2 {
    public static final int CREATED = 1;
    public static final int DELETED = 2;
    public static final int RENAMED = 3;
    private static final long serialVersionUID = 5278131310563694307L;
    public int kind;

    /**
     * Both nodes are transient, so default Java serialization leaves them out.
     */
    public transient Connection2 newNode;

    public transient Connection2 oldNode;

    public FileChangeEvent(Object source, Connection2 node, int kind) {
        this(source, node, node, kind);
    }

    public FileChangeEvent(Object source, Connection2 oldNode, Connection2 newNode, int kind) {
        super(source);
        this.oldNode = oldNode;
        this.newNode = newNode;
        this.kind = kind;
    }

    @Override
    public void dispatch(Object listener) {
        // Any other kind calls nothing, and a listener that is not a FileChangeListener throws
        // ClassCastException.
        if (this.kind == CREATED) {
            ((FileChangeListener) listener).onCreated(this);
        } else if (this.kind == DELETED) {
            ((FileChangeListener) listener).onDeleted(this);
        } else if (this.kind == RENAMED) {
            ((FileChangeListener) listener).onRenamed(this);
        }
    }
}
