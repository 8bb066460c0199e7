/*
 * Implements Status by pairing a LiveData of Status.ResultState with a ListenableFuture that
 * yields a Success state. Both are fixed at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class TracedFuture implements Status {
    public final LiveData<Status.ResultState> state;
    public final ListenableFuture<Status.ResultState.Success> future;

    public TracedFuture(LiveData<Status.ResultState> state,
                        ListenableFuture<Status.ResultState.Success> future) {
        this.state = state;
        this.future = future;
    }

}
