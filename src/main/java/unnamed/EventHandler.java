package unnamed;

/**
 * Callback interface receiving events.
 */
public interface EventHandler extends Source2 {

    /**
     * Handles an event.
     *
     * @param event Event instance.
     */
    void handleEvent(EventData event);

}
