/*
 * Builds a ThreadLoop bound to whichever thread makes the call.
 */
package unnamed;

public final class CurrentThreadDispatchers {
    public static final ThreadLoop currentThreadDispatcher() {
        return new ThreadRef(Thread.currentThread());
    }
}
