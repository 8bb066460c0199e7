/*
 * Completes a Play services task when the ResultReceiver gets any result, whatever its code or
 * bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskSource;

    /**
     * The requester argument is not stored.
     */
    public TaskResultReceiver(TaskRequester requester, Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // trySetResult leaves an already completed task unchanged, so only the first result
        // counts.
        this.taskSource.trySetResult(null);
    }
}
