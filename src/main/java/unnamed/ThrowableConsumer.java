/*
 * A job that always reports itself inactive and, when cancelWith is called, passes the given
 * throwable straight to the handler supplied at construction.
 */
package unnamed;

import kotlin.Unit;

public final class ThrowableConsumer extends AbstractJob {

    public final UnaryFunction<Throwable, Unit> handler;

    public ThrowableConsumer(UnaryFunction<? super Throwable, Unit> onCancelling) {
        this.handler = (UnaryFunction<Throwable, Unit>) onCancelling;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void cancelWith(Throwable payloadOpt) {
        this.handler.invoke(payloadOpt);
    }
}
