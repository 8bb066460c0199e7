/*
 * A callback for media controllers that receive events carried as byte stream channels.
 */
package unnamed;

public interface EventHandler2 extends MediaController {
    void onEvent(ByteStreamChannel event);
}
