package unnamed;

/**
 * Helpers for dealing with arrays of arguments.
 */
public final class ArrayArgs {

    /**
     * Both methods pass the array straight to ArgumentUtils and return its result unchanged.
     */
    public static Throwable extractThrowable(Object[] args) {
        return ArgumentUtils.extractThrowable(args);
    }

    public static Object[] copyArgs(Object[] args) {
        return ArgumentUtils.withoutLastArgument(args);
    }

}
