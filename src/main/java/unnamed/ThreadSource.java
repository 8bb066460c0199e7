/*
 * Returns a new ThreadHandle for the calling thread, typed as EventLoop.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;

public final class ThreadSource {
    public static final EventLoop getCurrentThreadContext() {
        return new ThreadHandle(Thread.currentThread());
    }
}
