package unnamed;

/**
 * Operation on a String value that returns no result.
 */
public abstract class StringConsumer {
    public abstract void accept(String value);
}
