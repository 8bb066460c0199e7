/*
 * A one-slot suspend lock whose whole state is a single AtomicReference. Null means free for
 * tryAcquire, the idle marker means held with nobody waiting, and the pending marker means a
 * release came with no waiter. A CancellableWaiter in the slot means a coroutine is suspended in
 * lock. resumeNext either wakes that waiter or records a pending release, lock resumes at once
 * while a release is pending, and takeWaiters resets the slot to null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;

public final class CoroutineMutex extends SuspendMatcher<StateHolder<?>> {
    public final AtomicReference<Object> _state = new AtomicReference<>((Object) null);

    public final boolean tryRelease() {
        // Overwrites whatever is stored with idle, including a waiter, and reports whether a
        // pending release was consumed.
        Object tryReleaseState = this._state.getAndSet(SlotStates.idle());
        if (tryReleaseState == SlotStates.pending()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean tryAcquire(StateHolder<?> key) {
        // Succeeds only from the null state and moves it to idle; every other state, idle
        // included, is refused.
        if (AtomicRefs.get(this._state) != null) {
            return false;
        }
        AtomicRefs.set(this._state, SlotStates.idle());
        return true;
    }

    public final Object lock(Continuation<? super Unit> completion) {
        CancellableWaiter waiter = new CancellableWaiter<>(CoroutinesKt.intercepted(completion), 1);
        waiter.initCancellability();
        // The waiter can be stored only over idle. If the CAS fails, for example on pending, the
        // waiter is resumed at once and the state stays pending. So a resumeNext that arrives
        // before lock lets that lock return without suspending.
        if (!this._state.compareAndSet(SlotStates.idle(), waiter)) {
            Result.Companion companion = Result.Companion;
            waiter.resumeWith(Unit.INSTANCE);
        }
        Object result = waiter.getResult();
        if (result == CoroutineBase.suspended()) {
            ContinuationUtilsKt.requireNotNullReceiver(completion);
        }
        // The suspended marker must be returned unchanged so the coroutine machinery waits for
        // resumeWith; otherwise lock completes with Unit.
        if (result == CoroutineBase.suspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit>[] takeWaiters(StateHolder<?> key) {
        AtomicRefs.set(this._state, null);
        return EmptyResumes.ARRAY;
    }

    public final void resumeNext() {
        // The loop only retries after a lost compareAndSet. The null and pending states return
        // without any change.
        while (true) {
            Object currentState = AtomicRefs.get(this._state);
            if (currentState != null) {
                if (currentState != SlotStates.pending()) {
                    if (currentState != SlotStates.idle()) {
                        // A suspended waiter is stored: wake it and go back to idle.
                        if (this._state.compareAndSet(currentState, SlotStates.idle())) {
                            ((CancellableWaiter) currentState).resumeWith(Unit.INSTANCE);
                            return;
                        }
                    } else if (this._state.compareAndSet(currentState, SlotStates.pending())) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
