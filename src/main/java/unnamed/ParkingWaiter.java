/*
 * Blocks the waiter thread until this coroutine completes, running queued events of the optional
 * EventLoop between parks. complete wakes that thread when called from another thread. await then
 * returns the final state, or rethrows the cause of a HandledThrowable.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.EventLoop;

public final class ParkingWaiter<T> extends CoroutineBase<T> {
    public final Thread waiter;
    public final EventLoop timeSource;

    public ParkingWaiter(CoroutineContext parentContext, Thread waiter, EventLoop timeSource) {
        super(parentContext, true, true);
        this.waiter = waiter;
        this.timeSource = timeSource;
    }

    @Override // unnamed.CoroutineBase
    public boolean isReady() {
        return true;
    }

    @Override // unnamed.CoroutineBase
    public void complete(Object result) {
        // On the waiter thread itself no unpark is needed, because await rechecks completion
        // before parking.
        if (!KotlinStubsKt.objectsEqual(Thread.currentThread(), this.waiter)) {
            Thread thread = this.waiter;
            Assertions.check();
            LockSupport.unpark(thread);
        }
    }

    public final T await() {
        HandledThrowable handledThrowable;
        Assertions.check();
        try {
            EventLoop timeSource = this.timeSource;
            if (timeSource != null) {
                timeSource.incrementUseCount(false);
            }
            try {
                while (true) {
                    EventLoop timeSource2 = this.timeSource;
                    // processNextEvent returns how long to sleep until the next event. With no
                    // event loop the thread parks until it is unparked or interrupted.
                    long parkNanos = timeSource2 != null ? timeSource2.processNextEvent() : Long.MAX_VALUE;
                    if (isCompleted()) {
                        break;
                    }
                    Assertions.check();
                    // parkNanos may return early, so the loop rechecks completion after every
                    // wake-up.
                    LockSupport.parkNanos(this, parkNanos);
                    if (Thread.interrupted()) {
                        // Interruption cancels the coroutine, but waiting goes on until that
                        // cancellation completes the state.
                        cancelWithException(new InterruptedException());
                    }
                }
            } finally {
                EventLoop timeSource3 = this.timeSource;
                if (timeSource3 != null) {
                    // Matches the increment above, so the use count is restored even if waiting
                    // throws.
                    timeSource3.decrementUseCount(false);
                }
            }
        } finally {
            Assertions.check();
        }
        Object result = FailureFactory.unwrap(getState());
        if (result instanceof HandledThrowable) {
            handledThrowable = (HandledThrowable) result;
        } else {
            handledThrowable = null;
        }
        if (handledThrowable != null) {
            throw sneakyThrow(handledThrowable.cause);
        }
        return (T) result;
    }

    // Rethrows a throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
