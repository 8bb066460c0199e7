/*
 * Runs asynchronous tasks one after another: each submitAsync call chains its task behind the
 * future of the previous submission, held in state. Each submission gets a NonReentrantExecutor
 * whose atomic TaskState lets either start or cancellation win, never both. When a predecessor
 * completes on a thread that is already running a task inline, the next task is parked on the
 * shared tail node. That task then runs from the drain loop in run, rather than nesting deeper on
 * the stack.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.catch_;
import com.google.common.util.concurrent.const_;
import com.google.common.util.concurrent.final_;
import com.google.common.util.concurrent.super_;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutorHolder {
    /**
     * Future that the next submission waits on; getAndSet in submitAsync keeps concurrent
     * submissions in a single chain.
     */
    public final AtomicReference<ListenableFuture<Void>> state = new AtomicReference<>(catch_.this__3());
    /**
     * Node for the thread currently running a task inline; tasks that become ready on that same
     * thread are parked here.
     */
    public Node tail = new Node();

    public static SerialExecutorHolder create() {
        return new SerialExecutorHolder();
    }

    /**
     * Holds at most one parked task with its executor; runnerThread marks which thread may park
     * into it.
     */
    public static final class Node {
        public Executor executor;
        public Thread runnerThread;
        public Runnable task;

        public Node() {
        }
    }

    /**
     * Its AtomicReference value is the task state, so start and cancel race through
     * compare-and-set and exactly one can succeed.
     */
    public static final class NonReentrantExecutor extends AtomicReference<TaskState> implements Executor, Runnable {
        public Executor delegate;
        public Runnable queuedTask;
        public SerialExecutorHolder owner;
        public Thread runnerThread;

        /**
         * Succeeds only from NOT_RUN, so a started task cannot be cancelled and a cancelled one
         * never starts.
         */
        public final boolean cancelIfNotRun() {
            return compareAndSet(TaskState.NOT_RUN, TaskState.CANCELLED);
        }

        public final boolean startIfNotRun() {
            return compareAndSet(TaskState.NOT_RUN, TaskState.STARTED);
        }

        public static boolean canCancel(NonReentrantExecutor runner) {
            return runner.cancelIfNotRun();
        }

        public static boolean canStart(NonReentrantExecutor runner) {
            return runner.startIfNotRun();
        }

        public NonReentrantExecutor(Executor delegate, SerialExecutorHolder owner) {
            super(TaskState.NOT_RUN);
            this.delegate = delegate;
            this.owner = owner;
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable task) {
            // A cancelled submission never runs; it just drops its delegate and owner references.
            if (get() == TaskState.CANCELLED) {
                this.delegate = null;
                this.owner = null;
                return;
            }
            // Lets run tell whether the delegate called it inline during this execute call.
            this.runnerThread = Thread.currentThread();
            try {
                SerialExecutorHolder serialExecutorHolder = this.owner;
                Objects.requireNonNull(serialExecutorHolder);
                // The thread is already inside a run drain loop, so the task is parked on the tail
                // and run by that loop once the current task returns.
                if (serialExecutorHolder.tail.runnerThread == this.runnerThread) {
                    this.owner = null;
                    // Only one parked task is allowed at a time.
                    Preconditions3.checkState(serialExecutorHolder.tail.task == null);
                    serialExecutorHolder.tail.task = task;
                    Executor delegate = this.delegate;
                    Objects.requireNonNull(delegate);
                    serialExecutorHolder.tail.executor = delegate;
                    this.delegate = null;
                    return;
                }
                Executor executor = this.delegate;
                Objects.requireNonNull(executor);
                Executor oldDelegate = executor;
                this.delegate = null;
                this.queuedTask = task;
                // Passes this object as the Runnable; if the delegate runs it inline, run sees
                // runnerThread equal to the current thread.
                oldDelegate.execute(this);
            } finally {
                // Clearing this in finally makes a later run on the same thread, after execute
                // returned, take the plain path.
                this.runnerThread = null;
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            Thread currentThread = Thread.currentThread();
            // Another thread, or execute has already returned: run the task directly with no
            // draining.
            if (currentThread != this.runnerThread) {
                Runnable tmp = this.queuedTask;
                Objects.requireNonNull(tmp);
                Runnable task = tmp;
                this.queuedTask = null;
                task.run();
                return;
            }
            // Fresh tail for this runner; tasks that become ready on this thread while the task
            // runs land here.
            Node currentTail = new Node();
            currentTail.runnerThread = currentThread;
            SerialExecutorHolder serialExecutorHolder = this.owner;
            Objects.requireNonNull(serialExecutorHolder);
            serialExecutorHolder.tail = currentTail;
            this.owner = null;
            try {
                Runnable tmp2 = this.queuedTask;
                Objects.requireNonNull(tmp2);
                Runnable task2 = tmp2;
                this.queuedTask = null;
                task2.run();
                // Drain tasks that were submitted re-entrantly while this one ran.
                while (true) {
                    Runnable runnable = currentTail.task;
                    if (runnable != null) {
                        // Each drained task goes through its own executor, which may park again
                        // onto this same tail, so the loop continues until nothing is parked.
                        Executor executor = currentTail.executor;
                        if (executor != null) {
                            currentTail.task = null;
                            currentTail.executor = null;
                            executor.execute(runnable);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } finally {
                currentTail.runnerThread = null;
            }
        }
    }

    /**
     * Returns a future for the callable's result; the task is triggered only when the previous
     * submission's chain future completes.
     */
    public <T> ListenableFuture<T> submitAsync(Callable2<T> callable, Executor executor) {
        Preconditions3.checkNotNull(callable);
        Preconditions3.checkNotNull(executor);
        NonReentrantExecutor oldRunner = new NonReentrantExecutor(executor, this);
        Callable2<T> trustedListenableFutureTask = new Callable2<T>() {
            @Override
            public String toString() {
                return callable.toString();
            }

            @Override
            public ListenableFuture<T> call() throws ExecutionException {
                // Cancellation won the race, so the callable is never called and catch_.case__3
                // supplies the result instead.
                if (!NonReentrantExecutor.canStart(oldRunner)) {
                    return catch_.case__3();
                }
                return callable.call();
            }
        };
        final_ newFuture = final_.new__3();
        // Atomically takes the predecessor's future and publishes this submission's, so the next
        // submitter waits on this one.
        ListenableFuture oldFuture = this.state.getAndSet(newFuture);
        super_ taskFuture = super_.goto__3(trustedListenableFutureTask);
        // The task is started through oldRunner when the predecessor's future completes.
        oldFuture.addListener(taskFuture, oldRunner);
        ListenableFuture futureWithResult = catch_.break__2(taskFuture);
        Runnable callbackListener = () -> {
            if (taskFuture.isDone()) {
                // Chaining to the predecessor matters when this task was cancelled before its
                // turn: the next submission still waits for the predecessor.
                newFuture.setFuture(oldFuture);
                return;
            }
            // Cancelling the returned future reaches the task only while it is still NOT_RUN; a
            // running task is left to finish.
            if (futureWithResult.isCancelled() && NonReentrantExecutor.canCancel(oldRunner)) {
                taskFuture.cancel(false);
            }
        };
        futureWithResult.addListener(callbackListener, const_.new__3());
        taskFuture.addListener(callbackListener, const_.new__3());
        return futureWithResult;
    }

    /**
     * State moves only from NOT_RUN to one of the other two values.
     */
    public enum TaskState {
        NOT_RUN,
        CANCELLED,
        STARTED
    }
}
