/*
 * Forwards Metadata2.Listener results to CompletionHandler. A success calls onSuccess, and a
 * failure calls onError with the result's throwable; the operation argument goes unused.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class OperationCallback
        extends CompletionHandler implements Metadata2.Listener {

    public OperationCallback(CompletionTarget root) {
        super(root);
    }

    @Override
    public void onSuccessResult(
            @NonNull Metadata2 operation,
            @NonNull SuccessResult result) {

        onSuccess();
    }

    @Override
    public void onFailureResult(
            @NonNull Metadata2 operation,
            @NonNull ErrorResult result) {

        onError(result.getThrowable());
    }
}
