/*
 * Callback contract for reporting an int value against a TransportContext, optionally with a flag.
 */
package unnamed;

public interface EventDispatcher3 {
    void notifyEvent(TransportContext context, int value);

    void notifyEventFlagged(TransportContext context, int value, boolean flag);
}
