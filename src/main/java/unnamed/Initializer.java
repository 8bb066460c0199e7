package unnamed;

import kotlin.Function;

/**
 * A function that takes no arguments.
 */
public interface Initializer<R> extends Function<R> {

    /**
     * Invokes the function.
     */
    R invoke();
}
