package unnamed;

import kotlin.Result;

// Wraps a throwable into a failure value and rethrows the throwable carried by one
public final class ExceptionWrapperKt {

    public static final Object wrapThrowable(Throwable throwable) {
        return new Result.Failure(throwable);
    }

    /**
     * Any other value, null included, returns normally.
     */
    public static final void unwrapAndThrow(Object result) {
        // Throws the carried exception if the value is a failure
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass unchecked; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
