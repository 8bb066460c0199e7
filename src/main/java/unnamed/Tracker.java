package unnamed;

/**
 * Abstract sink for events and screen views; subclasses decide what flush() sends.
 */
public abstract class Tracker
{
    public abstract void trackEvent( String category, String action, int i );

    public abstract void trackScreen( String id, String title );

    public abstract void flush();
}
