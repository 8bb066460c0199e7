/*
 * Converts between throwables and Kotlin Result values: wrapException builds a failure result, and
 * throwIfFailure rethrows the stored exception unchecked while letting other values pass.
 */
package unnamed;

import kotlin.Result;

public final class ExceptionWrapper {

    public static final Object wrapException(Throwable exception) {
        exception.getClass();
        return new Result.Failure(exception);
    }

    public static final void throwIfFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
