package unnamed;

/**
 * Adapts AdResponse results to the base callback. Success discards both results, and failure
 * passes on only the throwable.
 */
public final class ResultCallback12 extends ResultCallbackBase implements AdResponse.ResultListener {
    public ResultCallback12(Callback5 callback) {
        super(callback);
    }

    @Override
    public void onResultSuccess(AdResponse result1, SuccessResult3 result2) {
        onSuccess();
    }

    @Override
    public void onResultFailure(AdResponse result, ErrorResult error) {
        onError(error.getThrowable());
    }
}
