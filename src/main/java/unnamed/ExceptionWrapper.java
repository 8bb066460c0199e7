package unnamed;

import kotlin.Result;

public final class ExceptionWrapper {

    public static final Object wrapException(Throwable th) {
        th.getClass();
        return new Result.Failure(th);
    }

    public static final void throwIfFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
