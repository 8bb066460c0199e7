/*
 * Non-cancellable continuation that, when cancelled, passes the throwable to the handler given at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableHandler extends JobAwareContinuation {
    @Override
    public void onCancelled(Throwable th) {
        this.handler.invoke(th);
    }

    public final Function1<Throwable, Unit> handler;

    @Override
    public boolean isCancellable() {
        return false;
    }
    public ThrowableHandler(Function1<? super Throwable, Unit> consumer) {
        // An unchecked cast lets the consumer be stored as a function taking any Throwable.
        this.handler =  (Function1<Throwable, Unit>)consumer;
    }
}
