package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeTask implements Runnable {

    public final CoroutineDispatcher context;
    public final qt0<Unit> continuation;

    public ResumeTask(CoroutineDispatcher context, qt0<? super Unit> continuation) {
        this.context = context;
        // The cast is unchecked; a continuation that accepts a supertype of w89 also accepts w89.
        this.continuation = (qt0<Unit>) continuation;
    }

    @Override
    public void run() {
        this.continuation.native__2(this.context, Unit.INSTANCE);
    }
}
