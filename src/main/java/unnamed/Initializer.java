package unnamed;

/**
 * A function that takes no arguments.
 */
public interface Initializer<R> extends Function2<R> {

    /**
     * Invokes the function.
     */
    R invoke();
}
