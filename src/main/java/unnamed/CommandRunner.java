/*
 * Routes a command result by type: Success data goes to the onSuccess hook, a Failure's cause is
 * reported through logError, and any other result is dropped.
 */
package unnamed;

public class CommandRunner<P, R> {
    public void logError(P param, Throwable throwable, long executionTimeMs) {
        ErrorReporter2.INSTANCE.report(throwable, "Exception thrown while executing cmd " + this);
    }

    public void dispatch(P param, Result3<? extends R> result, long executionTimeMs) {
        if (!(result instanceof Success)) {
            if (result instanceof Failure) {

                logError(param, ((Failure) result).getCause(), executionTimeMs);
                return;
            }
            return;
        }

        onSuccess(param, (R) ((Success) result).getData(), executionTimeMs);
    }

    /**
     * Does nothing here; subclasses override it to consume results.
     */
    public void onSuccess(P param, R result, long executionTimeMs) {
    }
}
