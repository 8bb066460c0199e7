/*
 * Registers, removes and notifies write handlers, and reports whether it is closed.
 */
package unnamed;

public interface ListenerSource {
    void addListener(WriteHandler listener);
    void removeListener(WriteHandler listener);
    void notifyListener(WriteHandler listener);
    boolean isClosed();
}
