/*
 * Binds an EventLoopBase to the thread given at construction, which getThread returns unchanged.
 */
package unnamed;

public final class ThreadRef extends EventLoopBase {
    public final Thread thread;

    public ThreadRef(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
