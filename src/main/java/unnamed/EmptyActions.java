package unnamed;

public final class EmptyActions {
    /**
     * An empty action for places where a callback is required.
     */
    public static void doNothing() {
    }
}
