/*
 * Abstract callback type; subclasses define how each HandledEvent is handled.
 */
package unnamed;

public abstract class EventHandler3 {
    public abstract void handle(HandledEvent event);
}
