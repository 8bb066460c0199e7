/*
 * Single-method callback receiving a Closeable2 event through onEvent.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(Closeable2 event);
}
