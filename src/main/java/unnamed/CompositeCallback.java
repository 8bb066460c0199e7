/*
 * Fans each lifecycle event out to every registered ResultCallback9. Each override first runs the
 * interface's default handling, then calls the same method on the items from getItems, in their
 * listed order. The composite is itself a ResultCallback9, so it can be nested or registered
 * wherever a single callback is expected.
 */
package unnamed;

public final class CompositeCallback<Result> extends SafeList<ResultCallback9<Result>> implements ResultCallback9<Result> {


    public CompositeCallback() {
        super(false);
    }

    @Override
    public void onError(Throwable cause) {
        ResultCallback9.super.onError(cause);
        for (ResultCallback9<Result> callback : getItems()) {
            callback.onError(cause);
        }
    }

    @Override
    public void onComplete(Outcome4<? extends Result> result) {
        ResultCallback9.super.onComplete(result);
        for (ResultCallback9<Result> callback : getItems()) {
            callback.onComplete(result);
        }
    }

    @Override
    public void onStart() {
        ResultCallback9.super.onStart();

        for (ResultCallback9<Result> callback : getItems()) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(Result result) {
        ResultCallback9.super.onSuccess(result);
        for (ResultCallback9<Result> callback : getItems()) {
            callback.onSuccess(result);
        }
    }
}
