package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingRunner implements Fetcher3 {
    public final RemoteSyncApi task;

    // Hands back the suspension marker as is; otherwise completes with the unit value.
    @Override
    public Object fetch(Continuation<? super UnitValue> continuation) {
        Object result = task.flushPending(continuation);
        // An identity check; any other result, null included, is dropped.
        if (result == CoroutineSignals.getSuspendedMarker()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public SuspendingRunner(RemoteSyncApi remoteSyncTask) {
        super();
        this.task = remoteSyncTask;
    }
}
