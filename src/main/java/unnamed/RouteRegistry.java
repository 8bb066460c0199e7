/*
 * Multi-type adapter that binds OutlineTitleItem to an ActionAdapter and OutlineParagraphItem to a
 * ButtonItemBinder when constructed. It also stores success and error callbacks that take a
 * Dimensioned, which callers set and read through accessors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteRegistry extends MultiTypeAdapter {

    public Function1<? super Dimensioned, Unit> onError;
    public Function1<? super Dimensioned, Unit> onSuccess;

    public RouteRegistry() {
        register(OutlineTitleItem.class, new ActionAdapter());
        register(OutlineParagraphItem.class, new ButtonItemBinder());
    }

    public final Function1<Dimensioned, Unit> getOnSuccess() {
        // Unchecked cast from the stored wildcard type. Both getters return null until the
        // matching setter runs.
        return (Function1<Dimensioned, Unit>) onSuccess;
    }

    public final Function1<Dimensioned, Unit> getOnError() {
        return (Function1<Dimensioned, Unit>) onError;
    }

    public final void setOnSuccess(Function1<? super Dimensioned, Unit> callback) {
        onSuccess = callback;
    }

    public final void setOnError(Function1<? super Dimensioned, Unit> callback) {
        onError = callback;
    }
}
