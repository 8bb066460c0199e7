/*
 * Runs submitted runnables on one ThreadPoolExecutorScheduler built from the constructor's pool
 * sizes, keep-alive time and name. dispatch and dispatchTask both go through the static
 * ThreadPoolExecutorScheduler.dispatch and differ only in one boolean and one int argument.
 * dispatchInternal skips that path and calls the scheduler's execute directly. executor() hands
 * out the same scheduler instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public class LimitedDispatcher extends WorkDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveTime;
    public final String schedulerName;
    public ThreadPoolExecutorScheduler dispatcher;

    public LimitedDispatcher(int corePoolSize,
                             int maxPoolSize,
                             long keepAliveTime,
                             String schedulerName) {
        super();
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so this call must stay after they are assigned.
        // Moved above them, it would build the pool from zeros and a null name.
        this.dispatcher = createScheduler();
    }

    public final ThreadPoolExecutorScheduler createScheduler() {
        return new ThreadPoolExecutorScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    /**
     * 以 任务 的形式投递调度器执行
     */
    @Override
    public void dispatch(CoroutineContext coroutineContext , Runnable r) {
        // The coroutine context is ignored. Compared with dispatchTask, this passes false instead
        // of true and 6 instead of 2.
        ThreadPoolExecutorScheduler.dispatch(dispatcher,r,false,false , 6 ,null);
    }

    /**
     * 以 任务(Task) 的形式投递调度器执行
     */
    @Override
    public void dispatchTask(CoroutineContext coroutineContext , Runnable r) {
        // Same call as dispatch except for the true flag and the int 2; the context is again
        // unused.
        ThreadPoolExecutorScheduler.dispatch(dispatcher,r,false,true , 2 ,null);
    }

    /**
     * 以 任务 的方式执行
     */
    public final void dispatchInternal(Runnable r , boolean failOnReject, boolean isLastDispatching) {
        // Both flags go straight to the scheduler's execute without the static dispatch wrapper.
        dispatcher.execute(r, failOnReject, isLastDispatching);
    }

    /**
     * 返回底层调度器
     */
    @Override
    public Executor executor() {
        // Returns the current value of the public, non-final dispatcher field, so reassigning it
        // changes what later callers receive.
        return dispatcher;
    }
}
