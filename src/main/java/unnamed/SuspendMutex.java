package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * One-slot signal that lets a coroutine suspend until unlock is called, tracked in one atomic
 * state. matches claims a free slot by moving null to idle, and getRequirements frees it back to
 * null. lockSuspend parks a continuation in place of idle, or resumes at once if the state is
 * anything else, such as pending. unlock resumes a parked continuation and returns to idle, or
 * marks an idle slot pending so the next lockSuspend does not suspend. tryReset returns to idle
 * and reports whether a signal was pending.
 */
public final class SuspendMutex extends Filter<SlotOwner<?>> {
    // null when free, otherwise the idle marker, the pending marker or a waiting continuation.
    public final AtomicReference<Object> state = new AtomicReference<>(null);

    public SuspendMutex() {
        super();
    }

    public static final AtomicReference stateOf(SuspendMutex mutex) {
        return mutex.state;
    }

    public final boolean tryReset() {
        return this.state.getAndSet(MutexKt.getIdle()) == MutexKt.getPending();
    }

    @Override
    public boolean matches(SlotOwner<?> owner) {
        Object current = AtomicRefs.getValue(this.state);
        if (current != null) {
            return false;
        } else {
            AtomicRefs.setValue(this.state, MutexKt.getIdle());
            return true;
        }
    }

    @Override
    public Continuation<Unit>[] getRequirements(SlotOwner<?> owner) {
        AtomicRefs.setValue(this.state, null);
        return BoxesKt.EMPTY_ARRAY;
    }

    public final Object lockSuspend(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl<Unit> handle = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        handle.initCancellability();
        if (!stateOf(this).compareAndSet(MutexKt.getIdle(), handle)) {
            // Already signalled: resume right away.
            handle.resumeWith(Unit.INSTANCE);
        }

        // COROUTINE_SUSPENDED means the continuation is still parked and is passed up so the
        // caller suspends; otherwise Unit is returned.
        Object result = handle.getResult();
        if (result == SuspendUtils.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        if (result == SuspendUtils.getCoroutineSuspended()) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public final void unlock() {
        AtomicReference<Object> state = this.state;

        while (true) {
            Object current = AtomicRefs.getValue(state);
            // A free slot has no waiter to wake, and pending already holds a signal, so both leave
            // the state unchanged.
            if (current == null || current == MutexKt.getPending()) {
                return;
            }

            Object idle = MutexKt.getIdle();
            AtomicReference<Object> ref = this.state;
            if (current != idle) {
                // A continuation is waiting: clear it and resume it.
                if (ref.compareAndSet(current, MutexKt.getIdle())) {
                    ((CancellableContinuationImpl) current).resumeWith(Unit.INSTANCE);
                    return;
                }
                continue;
            }

            // No waiter yet: record the signal; a lost CAS retries the loop with the new state.
            if (ref.compareAndSet(current, MutexKt.getPending())) {
                break;
            }
        }
    }
}
