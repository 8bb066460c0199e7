/*
 * Callback that receives one HandledEvents.Event per handle call.
 */
package unnamed;

public interface Handler2 {
    void handle(HandledEvents.Event event);
}
