package unnamed;

/**
 * A fragment that tells the parts registered with it when it is hidden or shown again.
 */
public interface BaseStateful {
    void addCallback(EventsOwner callback);
}
