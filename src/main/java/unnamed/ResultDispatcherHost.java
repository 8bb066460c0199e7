package unnamed;

/**
 * An activity or fragment whose activity results go through a ResultDispatcher.
 */
public interface ResultDispatcherHost {
    ResultDispatcher getResultDispatcher();
}
