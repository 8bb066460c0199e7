/*
 * Runnable that owns one thread running itself; start names and starts it once, and cancel2
 * interrupts it.
 */
package unnamed;

public abstract class NamedWorkerThread implements Runnable {
    public Thread thread;

    public NamedWorkerThread() {
        this.thread = new Thread(this);
    }

    public void cancel2() {
        this.thread.interrupt();
    }

    /**
     * True for any state past NEW, including a thread that has finished.
     */
    public boolean isStarted() {
        return this.thread.getState() != Thread.State.NEW;
    }

    /**
     * The name is built on every call but set only while the thread is still NEW, so a second
     * start does nothing.
     */
    public void start() {
        String uniqueName = UniqueNameFormatter.withUniqueSuffix(this.getThreadName());
        if(!this.isStarted()) {
            this.thread.setName(uniqueName);
            this.thread.start();
        }
    }


    public String getThreadName() {
        return this.getClass().getSimpleName();
    }
}
