/*
 * Adapts a Callable to AbstractFutureTask: compute runs the callable, while results, failures and
 * the done state go through the owning InterruptibleFutureTask.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends AbstractFutureTask
{
    public final Callable callable;
    public final InterruptibleFutureTask owner;
    
    public CallableFutureTask(final InterruptibleFutureTask owner, final Callable callable) {
        this.owner = owner;
        callable.getClass();
        this.callable = callable;
    }
    
    @Override
    public final boolean isDone() {
        return this.owner.isDone();
    }
    
    @Override
    public final Object compute() {
        try {
            // Any throwable from call, including checked exceptions, is rethrown unchanged instead
            // of being wrapped.
            return this.callable.call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final String describe() {
        // The description is the callable's own toString.
        return this.callable.toString();
    }
    
    @Override
    public final void setException(final Throwable t) {
        this.owner.setException(t);
    }
    
    @Override
    public final void set(final Object o) {
        this.owner.set(o);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
