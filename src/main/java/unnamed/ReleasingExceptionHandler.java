/*
 * Releases the held ReleasableHandle when the job is cancelled, and reports itself as not
 * cancellable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReleasingExceptionHandler extends JobAwareContinuation {

    public final ReleasableHandle delegate;

    public ReleasingExceptionHandler(@NotNull ReleasableHandle delegate) {
        this.delegate = delegate;
    }

    public void onCancelled(@Nullable Throwable cause) {
        // Release runs whatever the cause, including null.
        this.delegate.release();
    }



    public boolean isCancellable() {
        return false;
    }


}
