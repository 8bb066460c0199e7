/*
 * Routes a command's outcome, with its duration, to an overridable success or failure hook; by
 * default failures go to the crash handler.
 */
package unnamed;

public class CommandCallback<P, R> {
    public void dispatchResult(P cmd, Outcome4<? extends R> result, long duration) {
        result.getClass();
        // An outcome that is neither success nor failure triggers no hook.
        if (result instanceof SuccessResult) {
            onSuccess(cmd, (R) ((SuccessResult) result).getData(), duration);
        } else if (result instanceof FailureResult) {
            onFailure(cmd, ((FailureResult) result).getException2(), duration);
        }
    }

    public void onSuccess(P cmd, R result, long duration) {
    }

    public void onFailure(P cmd, Throwable error, long duration) {
        error.getClass();
        CrashHandler.INSTANCE.reportCrash(error, "Exception thrown while executing cmd " + this);
    }
}
