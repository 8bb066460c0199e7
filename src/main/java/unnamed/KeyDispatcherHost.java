package unnamed;

/**
 * An activity or fragment whose keys go through a KeyDispatcher.
 */
public interface KeyDispatcherHost {
    KeyDispatcher getKeyDispatcher();
}
