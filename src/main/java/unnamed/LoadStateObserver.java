/*
 * Stores the last successful outcome and the time it arrived, then passes the owner and value to
 * the executor's callback if one is set; onReset clears both fields.
 */
package unnamed;

/**
 * Keeps the latest successful result and reports it to the host's observer.
 */
public final class LoadStateObserver extends ResponseHandler {

    public Outcome.Success<Object> result;

    public Long startTime;

    @Override
    public Outcome.Success<Object> getResult() {

        return this.result;
    }

    @Override
    public boolean isRetained() {

        return true;
    }

    @Override
    public void onResult(Object result) {

        super.onResult(result);

        // getClass() throws NullPointerException on a null result before the cast.
        result.getClass();
        // A result that is not an Outcome.Success throws ClassCastException here, before either
        // stored field changes.
        final Outcome.Success<Object> success = (Outcome.Success<Object>) result;
        this.result = success;
        startTime = System.currentTimeMillis();

        LoadObserver observer = getExecutor().getCallback();
        if (observer != null)
            observer.onSuccess(getExecutor(), success.getOwner(), success.getValue());
    }

    @Override
    public void onReset() {

        super.onReset();
        this.result = null;
        this.startTime = null;
    }
}
