/*
 * Coroutine created in the inactive state (active is false), so the block is wrapped into a
 * continuation at construction but starts, cancellably, only when onStart runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class LaunchedTask extends StandaloneCoroutine {
    public final Continuation<Unit> job;

    public LaunchedTask(Context2 context, Combiner<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        super(context, false);
        this.job = CoroutinesKt.createCoroutine(block, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(job, this);
    }
}
