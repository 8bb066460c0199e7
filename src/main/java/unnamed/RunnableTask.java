/*
 * DelayedTask that runs a wrapped Runnable; the base class holds the delay and the repeat flag.
 */
package unnamed;

public final class RunnableTask extends DelayedTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long delayMillis, boolean repeating) {
        super(delayMillis, repeating);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }

    @Override
    public String toString() {
        // Debug text joins the runnable's simple class name, its identity hash, the delay and the
        // description of the repeat flag; a 500 ms delay gives Task[Name@hash, 500, …].
        return "Task[" + DebugNames.simpleClassName(this.runnable) + "@" + DebugNames.hexIdentityHash(this.runnable) + ", " + this.delayMillis + ", " + DispatcherDefaults.describe(this.repeating) + "]";
    }
}
