package unnamed;

import kotlin.Unit;

public final class ThrowableHandler extends JobAwareContinuation {
    @Override
    public void onCancelled(Throwable th) {
        this.handler.invoke(th);
    }

    public final OneArgFunction<Throwable, Unit> handler;

    /**
     * Cannot be cancelled. A cancellation cause is passed to the handler.
     */
    @Override
    public boolean isCancellable() {
        return false;
    }
    /**
     * The handler is only invoked with Throwables, so the unchecked cast holds.
     */
    public ThrowableHandler(OneArgFunction<? super Throwable, Unit> consumer) {
        this.handler =  (OneArgFunction<Throwable, Unit>)consumer;
    }
}
