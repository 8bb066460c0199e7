package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SuspendingRunner implements Fetcher3 {
    public final RemoteSyncApi task;

    // Hands back the suspension marker as is; otherwise completes with the unit value.
    @Override
    public Object fetch(Continuation<? super Unit> continuation) {
        Object result = task.flushPending(continuation);
        // An identity check; any other result, null included, is dropped.
        if (result == CoroutineSignals.getSuspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public SuspendingRunner(RemoteSyncApi remoteSyncTask) {
        super();
        this.task = remoteSyncTask;
    }
}
