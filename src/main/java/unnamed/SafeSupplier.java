package unnamed;

/**
 * Runs the wrapped initializer and yields null if it throws.
 */
public final class SafeSupplier implements Initializer {
    public final Initializer initializer;

    public SafeSupplier(Initializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
        // Catches every Throwable, Errors included. A null result cannot be told apart from an
        // initializer that returned null itself.
        try {
            return this.initializer.invoke();
        } catch (Throwable e) {
            return null;
        }
    }
}
