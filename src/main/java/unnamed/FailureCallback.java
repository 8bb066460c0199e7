/*
 * Error callback for Boolean results that only runs the interface's default onFailure.
 */
package unnamed;

public final class FailureCallback implements ResultCallbacks.ErrorCallback<Boolean> {
    @Override
    public void onFailure(Throwable e) {
        ResultCallbacks.ErrorCallback.super.onFailure(e);
    }
}
