/*
 * Runs deadlines for blocking I/O on a background daemon thread. enter records an absolute
 * nanoTime deadline and adds this timeout, under one static lock, to a shared static queue,
 * starting a Watchdog if none is running; exit takes it out again and reports whether the watchdog
 * had already expired it. The watchdog waits on idleCondition until the front entry expires, marks
 * it, and calls timedOut outside the lock; after 60 seconds with an empty queue it clears head and
 * ends. sink and source wrap a ByteSink4 or Source2 so each delegate call runs between enter and
 * exit, and an expiry surfaces as the exception from newTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AsyncTimeout extends Timeout {

    /**
     * Sentinel meaning a Watchdog is running: enqueueInternal creates it together with the thread,
     * and the watchdog sets it to null under the lock just before ending, so the next enqueue
     * starts a new one.
     */
    public static AsyncTimeout head;
    public static final TimeoutQueue companion = new TimeoutQueue(null);
    public static final MinHeap2 queue = new MinHeap2();
    /**
     * Guards head, queue and every enterCount; idleCondition belongs to it, so awaiting or
     * signalling needs it held.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition idleCondition;
    /**
     * Idle period after which an unused watchdog stops; it is kept in nanoseconds too for the
     * elapsed-time check in takeNext.
     */
    public static final long TIMEOUT_MILLIS;
    public static final long TIMEOUT_NANOS;

    /**
     * Absolute deadline on the System.nanoTime scale, set when the timeout is enqueued.
     */
    public long timeoutAt;
    /**
     * 0 when not entered, 1 while queued by enter, 2 once the watchdog has taken it as expired;
     * exit reads it and resets it to 0.
     */
    public int enterCount;
    /**
     * enqueueInternal compares this with 1 after the add to decide whether to wake the watchdog;
     * this class itself only sets it to -1.
     */
    public int state = -1;

    static {
        idleCondition = lock.newCondition();
        TIMEOUT_MILLIS = 60000L;
        TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(60000L);
    }

    public static final TimeoutQueue getCompanion() {
        return companion;
    }

    public static final Condition getIdle() {
        return idleCondition;
    }

    public static final long getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }

    public static final long getTimeoutNanos() {
        return TIMEOUT_NANOS;
    }

    /**
     * Default-argument bridge: bit 0 of mask replaces now with System.nanoTime(). enqueueInternal
     * passes mask 1, so deadlines count from the moment of enqueueing. A non-null marker throws.
     */
    public static void setTimeoutAt$default(AsyncTimeout timeout, long now, int mask, Object marker) {
        if (marker == null) {
            timeout.setTimeoutAt((mask & 1) != 0 ? System.nanoTime() : now);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTimeoutAt");
    }

    public static final void setHead(AsyncTimeout head) {
        AsyncTimeout.head = head;
    }

    public static final void setEnterCount(AsyncTimeout timeout, int enterCount) {
        timeout.enterCount = enterCount;
    }

    public static final AsyncTimeout getHead() {
        return head;
    }

    public static final ReentrantLock getLock() {
        return lock;
    }

    public static final MinHeap2 getQueue() {
        return queue;
    }

    /**
     * Zero or negative means the deadline has passed, which is how takeNext decides to expire the
     * entry.
     */
    public final long remainingNanos(long now) {
        return this.timeoutAt - now;
    }

    /**
     * Takes the earlier of the relative timeout and the absolute deadline. Example: now 1000,
     * timeout 500 and deadline 1200 give 1000 + min(500, 200) = 1200. enter enqueues only when one
     * of them is set, so the final branch is not reached from enter.
     */
    public final void setTimeoutAt(long now) {
        long timeoutNanos = this.timeoutNanos();
        boolean hasDeadline = this.hasDeadline();
        if (this.timeoutNanos() != 0L && this.hasDeadline()) {
            this.timeoutAt = now + Math.min(timeoutNanos, this.deadlineNanoTime() - now);
        } else if (timeoutNanos != 0L) {
            this.timeoutAt = now + timeoutNanos;
        } else if (hasDeadline) {
            this.timeoutAt = this.deadlineNanoTime();
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Hook run on the watchdog thread, after the lock is released, when this timeout expires while
     * entered; it does nothing here.
     */
    public void timedOut() {
    }

    public final IOException wrapException(IOException cause) {
        return this.newTimeoutException(cause);
    }

    /**
     * Each write chunk, flush and close of the returned sink runs between enter and exit on this
     * timeout.
     */
    public final ByteSink4 sink(final ByteSink4 sink) {
        return new ByteSink4() {
            @Override
            public void write2(Buffer3 source, long byteCount) {
                try {
                    ByteUtils.checkOffsetAndCount(source.size(), 0L, byteCount);

                    while (true) {
                        if (byteCount <= 0L) {
                            return;
                        }

                        // Sums segment lengths from the head until they reach 65536 or cover
                        // byteCount, and times each chunk on its own. Example: 200000 bytes in
                        // 8192-byte segments are written as 65536, 65536, 65536 and 3392.
                        long toWrite = 0L;
                        BufferSegment s = source.head;
                        if (s == null) {
                            throw new NullPointerException();
                        }

                        while (toWrite < 65536L) {
                            toWrite += (long) (s.limit - s.pos);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }

                            s = s.next;
                            if (s == null) {
                                throw new NullPointerException();
                            }
                        }

                        AsyncTimeout timeout = AsyncTimeout.this;
                        ByteSink4 s1 = sink;
                        timeout.enter();

                        try {
                            try {
                                // lets the compiler accept the IOException catch below
                                if (false) {
                                    throw (IOException) null;
                                }
                                s1.write2(source, toWrite);
                            } catch (IOException e) {
                                // If the watchdog already expired the timeout, the I/O failure is
                                // reported as a timeout with the original as its cause; otherwise
                                // it is rethrown unchanged.
                                throw timeout.exit() ? timeout.wrapException(e) : e;
                            }
                        } catch (Throwable e) {
                            timeout.exit();
                            throw e;
                        }

                        // The delegate returned, but the watchdog expired the timeout meanwhile,
                        // so the chunk is still reported as timed out, with no cause.
                        if (timeout.exit()) {
                            throw timeout.wrapException(null);
                        }

                        byteCount -= toWrite;
                    }
                } catch (Throwable thrown) {
                    // write2 declares no checked exceptions, so sneakyThrow passes them on
                    // unchanged.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void flush() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    ByteSink4 s = sink;
                    timeout.enter();

                    try {
                        try {
                            // lets the compiler accept the IOException catch below
                            if (false) {
                                throw (IOException) null;
                            }
                            s.flush();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.wrapException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }

                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void close() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    ByteSink4 s = sink;
                    timeout.enter();

                    try {
                        try {
                            // lets the compiler accept the IOException catch below
                            if (false) {
                                throw (IOException) null;
                            }
                            s.close();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.wrapException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }

                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public AsyncTimeout timeout() {
                return AsyncTimeout.this;
            }

            @Override
            public String toString() {
                return "AsyncTimeout.sink(" + sink + ')';
            }

            // Rethrows checked exceptions without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public final Source2 source(final Source2 source) {
        return new Source2() {
            @Override
            public long read2(Buffer3 sink, long byteCount) {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Source2 s = source;
                    timeout.enter();

                    long result;
                    try {
                        try {
                            // lets the compiler accept the IOException catch below
                            if (false) {
                                throw (IOException) null;
                            }
                            result = s.read2(sink, byteCount);
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.wrapException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }

                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void close() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Source2 s = source;
                    timeout.enter();

                    try {
                        try {
                            // lets the compiler accept the IOException catch below
                            if (false) {
                                throw (IOException) null;
                            }
                            s.close();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.wrapException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }

                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public AsyncTimeout timeout() {
                return AsyncTimeout.this;
            }

            @Override
            public String toString() {
                return "AsyncTimeout.source(" + source + ')';
            }

            // Rethrows checked exceptions without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    /**
     * Does nothing when neither a timeout nor a deadline is set, leaving enterCount 0. Otherwise,
     * a second enter before exit finds enterCount 1 or 2 and throws.
     */
    public final void enter() {
        long timeoutNanos = this.timeoutNanos();
        boolean hasDeadline = this.hasDeadline();
        if (timeoutNanos != 0L || hasDeadline) {
            Lock lock = AsyncTimeout.lock;
            lock.lock();

            try {
                if (this.enterCount != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }

                this.enterCount = 1;
                TimeoutQueue.enqueue(companion, this);
            } finally {
                lock.unlock();
            }

        }
    }

    /**
     * Returns true only when the watchdog marked this timeout expired (enterCount 2). A still
     * queued entry (1) is removed from the queue, and one never entered (0) changes nothing; any
     * of them ends at 0.
     */
    public final boolean exit() {
        Lock lock = AsyncTimeout.lock;
        lock.lock();

        boolean result;
        try {
            int enterCount = this.enterCount;
            this.enterCount = 0;
            if (enterCount != 1) {
                result = enterCount == 2;
            } else {
                queue.remove(this);
                result = false;
            }
        } finally {
            lock.unlock();
        }

        return result;
    }

    public final long getTimeoutAt() {
        return this.timeoutAt;
    }

    /**
     * Overridable; the default is an InterruptedIOException with message timeout, carrying cause
     * when one is given.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException exception = new InterruptedIOException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    /**
     * enqueueInternal and takeNext change the shared head and queue and are only called with lock
     * held.
     */
    public static final class TimeoutQueue {

        public TimeoutQueue(DefaultConstructorMarker marker) {
            this();
        }

        public TimeoutQueue() {
        }

        public static final void enqueue(TimeoutQueue queue, AsyncTimeout timeout) {
            queue.enqueueInternal(timeout);
        }

        public final void setHead(AsyncTimeout head) {
            AsyncTimeout.setHead(head);
        }

        public final AsyncTimeout getHead() {
            return AsyncTimeout.getHead();
        }

        public final ReentrantLock getLock() {
            return AsyncTimeout.getLock();
        }

        public final MinHeap2 getQueue() {
            return AsyncTimeout.getQueue();
        }

        /**
         * The first enqueue with no watchdog running creates the head sentinel and starts a
         * Watchdog. The deadline is set from the current time before add, so takeNext always sees
         * this entry's timeoutAt.
         */
        public final void enqueueInternal(AsyncTimeout timeout) {
            if (this.getHead() == null) {
                this.setHead(new AsyncTimeout());
                new Watchdog().start();
            }

            AsyncTimeout.setTimeoutAt$default(timeout, 0L, 1, null);
            this.getQueue().add(timeout);
            // Only when state reads 1 after the add is the waiting watchdog woken, so it re-reads
            // the queue front and recomputes its wait.
            if (timeout.state == 1) {
                this.getIdle().signal();
            }

        }

        /**
         * Returns the expired front entry, null when it only waited and must be called again, or
         * head when the queue stayed empty for the idle period, telling the watchdog to stop.
         */
        public final AsyncTimeout takeNext() throws InterruptedException {
            AsyncTimeout next = this.getQueue().peek();
            if (next == null) {
                long startNs = System.nanoTime();
                this.getIdle().await(AsyncTimeout.getTimeoutMillis(), TimeUnit.MILLISECONDS);
                // A signal or a spurious wakeup can end the wait early, so head is returned only
                // if the queue is still empty and 60 seconds really passed.
                return this.getQueue().peek() == null && System.nanoTime() - startNs >= AsyncTimeout.getTimeoutNanos() ? this.getHead() : null;
            } else {
                long waitNs = next.remainingNanos(System.nanoTime());
                // Example: a front entry 5 ms from its deadline gives a 5 ms await, then null, so
                // the caller peeks again in case the front changed or was exited.
                if (waitNs > 0L) {
                    this.getIdle().await(waitNs, TimeUnit.NANOSECONDS);
                    return null;
                } else {
                    this.getQueue().remove(next);
                    // Marked 2 while the lock is held, so its exit returns true even if it runs
                    // the moment the lock is released.
                    AsyncTimeout.setEnterCount(next, 2);
                    return next;
                }
            }
        }

        public final Condition getIdle() {
            return AsyncTimeout.getIdle();
        }

    }

    /**
     * Daemon thread, so a pending timeout does not keep the JVM running.
     */
    public static final class Watchdog extends Thread {
        public Watchdog() {
            super("Okio Watchdog");
            this.setDaemon(true);
        }

        @Override
        public void run() {
            while(true) {
                while(true) {
                    try {
                        Lock lock;
                        AsyncTimeout timedOut;
                        do {
                            lock = AsyncTimeout.getCompanion().getLock();
                            lock.lock();

                            try {
                                timedOut = AsyncTimeout.getCompanion().takeNext();
                                // Clearing head under the same lock means an enqueue either lands
                                // before the empty check or finds head null and starts a new
                                // watchdog.
                                if (timedOut == AsyncTimeout.getCompanion().getHead()) {
                                    AsyncTimeout.getCompanion().setHead((AsyncTimeout)null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                        } while(timedOut == null);

                        // Runs after the lock is released, so a slow timedOut does not block enter
                        // and exit on other threads.
                        timedOut.timedOut();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

    }

}
