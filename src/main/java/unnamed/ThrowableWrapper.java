/*
 * Converts any Throwable to a RuntimeException through ExceptionUtils.asRuntimeException.
 */
package unnamed;

public final class ThrowableWrapper {
    public static RuntimeException toRuntime(Throwable throwable) {
        return ExceptionUtils.asRuntimeException(throwable);
    }
}
