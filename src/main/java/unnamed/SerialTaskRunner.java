/*
 * Runs a completion callback once no work is active, then marks itself finished and runs and
 * clears any queued callbacks. Its shared fields are read and written under lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerialTaskRunner {
    public final Executor executor;
    public final Function0<Unit> completion;
    public final Object lock = new Object();
    public final List<Function0<Unit>> pendingTasks = new ArrayList<>();
    public boolean scheduled;
    public int activeCount;
    public boolean finished;
    public final Runnable drainRunnable = new Runnable() {
        public final void run() {
            SerialTaskRunner.drainIfIdle(SerialTaskRunner.this);
        }
    };
    
    /**
     * Completion fires only when activeCount is zero and the runner is not yet finished. finish
     * then sets finished, so later calls skip completion and it runs at most once.
     */
    public static void drainIfIdle(SerialTaskRunner runner) {
        synchronized(runner.lock) {
            runner.scheduled = false;
            if (runner.activeCount == 0 && !runner.finished) {
                runner.completion.invoke();
                runner.finish();
            }
            
        }
    }

    public SerialTaskRunner(Executor executor, Function0<Unit> completion) {
        super();
        executor.getClass();
        completion.getClass();
        this.executor = executor;
        this.completion = completion;
    }

    /**
     * Queued callbacks run on the calling thread while the lock is held, and the list is then
     * cleared so none of them runs twice.
     */
    public final void finish() {
        synchronized(this.lock) {
            this.finished = true;
            Iterator pendingTasks = this.pendingTasks.iterator();

            while(pendingTasks.hasNext()) {
                ((Function0)pendingTasks.next()).invoke();
            }

            this.pendingTasks.clear();
        }
    }

    public final boolean isFinished() {
        synchronized(this.lock) {
            return this.finished;
        }
    }
}
